// Stand-in for Minecraft's Window: its size in pixels (the GUI is drawn at scale 2).
package com.mojang.blaze3d.platform;

public record Window(int getWidth, int getHeight) {}
