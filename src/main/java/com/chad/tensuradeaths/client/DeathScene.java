package com.chad.tensuradeaths.client;

import com.chad.tensuradeaths.DeathQuotes;
import com.chad.tensuradeaths.TensuraDeaths;
import com.chad.tensuradeaths.mixin.client.DeathScreenAccessor;
import com.chad.tensuramainmenu.client.frontend.FrontendHooks;
import com.chad.tensuramainmenu.client.frontend.SageDialogueSkin;
import com.chad.tensuramainmenu.client.ui.FrameCopy;
import com.chad.tensuramainmenu.client.ui.Motion;
import com.chad.tensuramainmenu.client.ui.Palette;
import com.chad.tensuramainmenu.client.ui.SceneFx;
import com.chad.tensuramainmenu.client.ui.SpriteBatch;
import com.chad.tensuramainmenu.client.ui.TextStyles;
import com.chad.tensuramainmenu.client.ui.UiFonts;
import com.mojang.blaze3d.pipeline.TextureTarget;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.ReceivingLevelScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Replaces the look of the death screen with a shader-driven scene.
 *
 * <p>The fall is drawn over a copy of the frame taken when the death screen first renders; once the player
 * respawns, the way back is drawn over a live copy of the world until the style's mend time has passed. The
 * death screen's own buttons are moved and drawn on top of the scene, together with the title, a quote and
 * the score.
 */
public final class DeathScene {
    /** Longest time step per frame, so a hitch does not skip the scene. */
    private static final float STEP = 0.05f;
    /** When the title starts to fade in. */
    private static final float HEADING = 1.4f;
    /** When the quote starts to type out. */
    private static final float VOICE = 1.9f;
    /** When the score starts to fade in. */
    private static final float SCORE = 2.5f;
    /** When the buttons start to fade in. */
    private static final float CHOICES = 1.6f;
    /** Seconds per typed letter of the quote. */
    private static final float LETTER = 0.022f;
    /** How long into the way back the words stay hidden before they fade in again. */
    private static final float STRANDED = 3.0f;
    /** How far the way back may run while the level is still being received. */
    public static final float HOLD = 0.9f;

    /**
     * Frame copies: died is captured once, at the first paint of a scene; now is captured again on
     * every paint of the way back. end() releases both.
     */
    private static TextureTarget died;
    private static TextureTarget now;
    private static DeathStyle style;
    /** A death scene is running, from the death screen until the mend is done. */
    private static boolean active;
    /** The player has been seen alive again (or the preview was sent back). */
    private static boolean revived;
    /**
     * Set for a scene started by the preview screen; respawned() and opening() then leave the real
     * respawn flow alone.
     */
    private static boolean preview;
    /**
     * Reduced motion, read once per scene: the words and buttons come in sooner and the quote
     * shows at once instead of being typed.
     */
    private static boolean quiet;
    private static boolean hardcore;
    /**
     * Seconds since the scene began; it advances only in paint(), so it stops while nothing is
     * painted.
     */
    private static float clock;
    /** Seconds since the way back began; negative while the fall still plays. */
    private static float since = -1f;
    /**
     * System.nanoTime() of the last paint; 0 means nothing has been painted yet, which makes the
     * first step 0 and keeps tick() from timing out an unpainted scene.
     */
    private static long lastFrame;
    private static int score;
    /** The sentence for this death, picked once and held — not re-rolled per frame. */
    private static Component displayedQuote;

    private DeathScene() {}

    public static void init(IEventBus modBus) {
        modBus.addListener(DeathShaders::register);
        // The death screen's opening and render are handled at highest priority, ahead of other
        // listeners; the HUD overlay runs at lowest, after them.
        NeoForge.EVENT_BUS.addListener(EventPriority.HIGHEST, DeathScene::opening);
        NeoForge.EVENT_BUS.addListener(DeathScene::arrange);
        NeoForge.EVENT_BUS.addListener(EventPriority.HIGHEST, DeathScene::before);
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, DeathScene::after);
        NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, DeathScene::tick);
        NeoForge.EVENT_BUS.addListener(DeathPreview::commands);
        FrontendHooks.styleButtonsWhile(DeathScene::styling);
        FrontendHooks.onLoadingClosed(DeathScene::arrived);
    }

    /** Whether the menu's button styling applies: while the scene runs on one of its own screens. */
    public static boolean styling() {
        Screen screen = Minecraft.getInstance().screen;
        return active && (screen instanceof DeathScreen
                || screen instanceof DeathScreen.TitleConfirmScreen
                || screen instanceof DeathPreview);
    }

    /** Whether the scene currently holds a captured frame it paints over the screen. */
    public static boolean covers() {
        return active && died != null;
    }

    // -------- starting a scene --------

    /** Starts a scene when a death screen opens for a player in a level, if a loaded style is picked. */
    public static void opening(ScreenEvent.Opening event) {
        Minecraft minecraft = Minecraft.getInstance();
        if (!(event.getNewScreen() instanceof DeathScreen death)
                || minecraft.level == null || minecraft.player == null) {
            return;
        }
        // A death screen reopening during a running fall keeps that scene.
        if (active && !revived && !preview) {
            return;
        }
        // Clears a finished, revived or preview scene before a new one is picked; if no style is
        // usable, no scene runs at all.
        end();
        DeathStyle pick = DeathConfig.pick(((DeathScreenAccessor) death).tensura_deaths$cause());
        // An unloaded shader is refused now; vanilla's screen stands.
        if (pick == null || !DeathShaders.ready(pick)) {
            return;
        }
        begin(pick, minecraft, false);
    }

    static void begin(DeathStyle pick, Minecraft minecraft, boolean isPreview) {
        // Any earlier scene is dropped first, so the preview path starts as clean as a real death.
        end();
        style = pick;
        active = true;
        revived = false;
        preview = isPreview;
        quiet = Motion.reduced();
        // Requires a level and a player; opening() checks both before calling.
        hardcore = minecraft.level.getLevelData().isHardcore();
        score = minecraft.player.getScore();
        clock = 0f;
        since = -1f;
        // A zero lastFrame makes the first frame's step 0 instead of the time since the last
        // scene.
        lastFrame = 0L;
    }

    // -------- the way back --------

    /** The respawn was requested: the way back starts now. */
    public static void respawning() {
        // Only the first call starts the way back; later calls do not restart it.
        if (active && since < 0f) {
            since = 0f;
        }
    }

    /** The preview's respawn: plays the way back without a real respawn. */
    static void previewBack() {
        if (active && preview) {
            if (since < 0f) {
                since = 0f;
            }
            revived = true;
            Minecraft.getInstance().setScreen(new Mending());
        }
    }

    /**
     * Called in place of setting the screen after a respawn. When the scene is running and no screen follows,
     * the mending screen is shown instead of closing; otherwise the given screen is set as usual.
     */
    public static void respawned(Minecraft minecraft, Screen revival) {
        // Without a running real scene with a captured frame, or when another screen follows, the
        // normal screen change goes ahead.
        if (!active || preview || died == null || revival != null) {
            minecraft.setScreen(revival);
            return;
        }
        if (since < 0f) {
            since = 0f;
        }
        revived = true;
        minecraft.setScreen(new Mending());
    }

    /**
     * Called when the loading screen closes.
     *
     * @return true if the way back is under way and the mending screen was set in its place
     */
    public static boolean arrived(Minecraft minecraft) {
        // False lets the loading screen close as it normally would.
        if (!active || died == null || since < 0f) {
            return false;
        }
        revived = true;
        minecraft.setScreen(new Mending());
        return true;
    }

    // -------- the choices' place --------

    /** Moves the death screen's two buttons into place after it is initialised. */
    public static void arrange(ScreenEvent.Init.Post event) {
        if (!active || !(event.getScreen() instanceof DeathScreen death)) {
            return;
        }
        place(((DeathScreenAccessor) death).tensura_deaths$buttons(), death.width, death.height);
    }

    /** Lays the first two buttons side by side, centred, in the lower part of the screen. */
    static void place(List<? extends AbstractWidget> buttons, int width, int height) {
        if (buttons.size() < 2) {
            return;
        }
        int between = 12;
        // Example at 480x270: wide = min(140, (480 - 36 - 12) / 2 = 216) = 140; at width 200 it is
        // (200 - 48) / 2 = 76.
        int wide = Math.min(140, (width - 36 - between) / 2);
        int buttonHeight = 20;
        // Example at height 270: min(244, round(209.52) = 210) = 210, so the buttons sit near 78%
        // down and at least 6 pixels above the bottom edge.
        int y = Math.min(height - buttonHeight - 6, Math.round(height * 0.776f));
        // At width 480: 240 - 140 - 6 = 94, so the second button starts at 94 + 140 + 12 = 246.
        int left = width / 2 - wide - between / 2;
        buttons.get(0).setRectangle(wide, buttonHeight, left, y);
        buttons.get(1).setRectangle(wide, buttonHeight, left + wide + between, y);
    }

    // -------- the scene --------

    static void stop() {
        end();
    }

    private static void end() {
        active = false;
        revived = false;
        preview = false;
        since = -1f;
        // Release the frame copies so a later death starts from a fresh capture.
        FrameCopy.release(died);
        FrameCopy.release(now);
        died = null;
        now = null;
        displayedQuote = null;
    }

    /** Paints the scene in place of the current screen while a scene runs; any other screen ends it. */
    public static void before(ScreenEvent.Render.Pre event) {
        if (!active) {
            return;
        }
        Screen screen = event.getScreen();
        GuiGraphics g = event.getGuiGraphics();
        try {
            if (screen instanceof DeathScreen death) {
                paint(g, screen.width, screen.height);
                words(g, death.getTitle(), ((DeathScreenAccessor) death).tensura_deaths$cause(),
                        screen.width, screen.height, shown());
                choices(event, screen);
                event.setCanceled(true);
            } else if (screen instanceof DeathPreview p) {
                paint(g, screen.width, screen.height);
                words(g, p.getTitle(), p.cause(), screen.width, screen.height, shown());
                choices(event, screen);
                event.setCanceled(true);
            } else if (screen instanceof DeathScreen.TitleConfirmScreen) {
                // Only the background: the confirmation itself is drawn as usual.
                paint(g, screen.width, screen.height);
            } else if (screen instanceof ReceivingLevelScreen
                    && since >= 0f) {
                paint(g, screen.width, screen.height, true);
                event.setCanceled(true);
            } else if (screen instanceof Mending) {
                paint(g, screen.width, screen.height);
                event.setCanceled(true);
                // Close the mending screen outside the render pass once the mend is done.
                if (since >= style.mend) {
                    end();
                    Minecraft minecraft = Minecraft.getInstance();
                    minecraft.tell(() -> {
                        // Only this mending screen is closed; a screen set in the meantime is left
                        // alone.
                        if (minecraft.screen == screen) {
                            minecraft.setScreen(null);
                        }
                    });
                }
            } else {
                end();
            }
        } catch (RuntimeException error) {
            TensuraDeaths.LOG.warn("Death screen: {} could not be drawn; Minecraft's own screen is used",
                    style.id, error);
            end();
        }
    }

    /**
     * Fades the screen's widgets in after the words and draws them, since the screen's own render is cancelled.
     */
    private static void choices(ScreenEvent.Render.Pre event, Screen screen) {
        // Ramps from 0 to 1 over 0.4 s starting at 1.6 s (0.5 s with reduced motion); at a clock
        // of 1.8 s it is 0.5.
        float arrival = Motion.clamp01((clock - (quiet ? 0.5f : CHOICES)) / 0.4f);
        float faded = arrival * shown();
        for (GuiEventListener child : screen.children()) {
            if (child instanceof AbstractWidget widget) {
                widget.setAlpha(faded);
                // Nearly transparent buttons are hidden so they cannot be clicked unseen.
                widget.visible = faded > 0.3f;
            }
            // All renderable children are drawn, not only the widgets faded above.
            if (child instanceof Renderable renderable) {
                renderable.render(event.getGuiGraphics(), event.getMouseX(), event.getMouseY(), event.getPartialTick());
            }
        }
    }

    /** Paints the way back over the HUD once no screen is open, until the mend time has passed. */
    public static void after(RenderGuiEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        if (!active || minecraft.screen != null) {
            return;
        }
        // Reaching the HUD with a living player counts as being back.
        if (minecraft.player != null && !minecraft.player.isDeadOrDying()) {
            revived = true;
        }
        // If the death screen closed without respawning() being called, the way back starts here.
        if (since < 0f) {
            since = 0f;
        }
        if (since >= style.mend) {
            end();
            return;
        }
        try {
            GuiGraphics g = event.getGuiGraphics();
            paint(g, g.guiWidth(), g.guiHeight());
        } catch (RuntimeException error) {
            TensuraDeaths.LOG.warn("Death screen: the way back could not be drawn; it is dropped", error);
            end();
        }
    }

    /** Ends the scene when the level or player is gone, or nothing has painted it for a while without a screen. */
    public static void tick(ClientTickEvent.Post event) {
        if (!active) {
            return;
        }
        Minecraft minecraft = Minecraft.getInstance();
        // && binds tighter than ||, so the 400 ms timeout applies only while no screen is open and
        // after at least one paint.
        if (minecraft.level == null || minecraft.player == null
                || minecraft.screen == null
                        && lastFrame != 0L
                        && System.nanoTime() - lastFrame > 400_000_000L) {
            end();
        }
    }

    /** Visibility of the words and buttons: fully shown during the fall, hidden during the way back. */
    private static float shown() {
        if (since < 0f) {
            return 1f;
        }
        // Fades out over 0.3 s, stays hidden until STRANDED, then fades back in over 0.3 s: since
        // 0.15 gives 0.5, since 3.15 gives 0.5 again.
        return since < STRANDED
                ? 1f - Motion.clamp01(since / 0.3f)
                : Motion.clamp01((since - STRANDED) / 0.3f);
    }

    // -------- the painting --------

    private static void paint(GuiGraphics g, int width, int height) {
        paint(g, width, height, false);
    }

    /**
     * One frame of the scene. Advances the clocks, captures the frames and draws the style's shader.
     *
     * @param waiting the level is still being received, so the way back is held at {@link #HOLD}
     */
    private static void paint(GuiGraphics g, int width, int height, boolean waiting) {
        long frameTime = System.nanoTime();
        // The step is capped at STEP: a 200 ms hitch advances the clocks by only 0.05 s.
        float dt = lastFrame == 0L ? 0f : Math.min(STEP, (frameTime - lastFrame) / 1_000_000_000f);
        lastFrame = frameTime;
        clock += dt;
        if (since >= 0f) {
            since += dt;
        }
        if (waiting) {
            // Callers pass waiting only once since is at least 0, so this caps it to the range 0
            // to HOLD.
            since = Math.min(since, HOLD);
        }

        DeathShaders.Program program = DeathShaders.of(style);
        if (program == null) {
            // Thrown to the callers, whose catch logs it and ends the scene.
            throw new IllegalStateException("shader " + style.shader() + " is not loaded");
        }

        // Draw everything queued so far before the frame is captured.
        SpriteBatch.flushForImmediate(g);
        g.flush();

        // The frame at death is captured once; during the way back the live frame is captured every time.
        Minecraft minecraft = Minecraft.getInstance();
        if (died == null) {
            // Kept for the whole scene; it is only released by end().
            died = FrameCopy.keep(null);
        }
        if (since >= 0f) {
            now = FrameCopy.keep(now);
        }

        // Size is in window pixels, not the scaled GUI width and height used for the quad.
        program.size().set(
                minecraft.getWindow().getWidth(),
                minecraft.getWindow().getHeight());
        program.time().set(Math.max(clock, 0.001f));
        // Back is -1 during the fall, then the seconds into the way back.
        program.back().set(since);
        program.still().set(quiet ? 1f : 0f);
        program.hard().set(hardcore ? 1f : 0f);
        RenderSystem.setShaderTexture(0, died.getColorTextureId());
        // Sampler 1 is the live copy once the way back runs; before that the death frame is bound
        // to both samplers.
        RenderSystem.setShaderTexture(
                1,
                (since >= 0f && now != null ? now : died).getColorTextureId());

        SceneFx.quad(g, program.shader(), 0f, 0f, width, height, 0f, 0f, 1f, 1f, SceneFx.Blend.OPAQUE);
    }

    /** Title, the typed quote and the score, each fading in at its own time. */
    private static void words(GuiGraphics g, Component title, Component cause, int width, int height, float shown) {
        if (shown <= 0.02f) {
            return;
        }
        // Sizes are scaled against a 960x540 reference.
        float fit = Math.min(width / 960f, height / 540f);
        float mid = width / 2f;
        float wordmarkScale = Math.max(14f, 19f * fit);
        float wordmarkAlpha = Motion.clamp01((clock - (quiet ? 0.4f : HEADING)) / 0.4f) * shown;
        float voiceStart = quiet ? 0.6f : VOICE;
        float scoreStart = quiet ? 0.8f : SCORE;
        float voiceScale = Math.max(9f, 10.5f * fit);
        float scoreScale = Math.max(8.5f, 9.5f * fit);
        float scoreAlpha = Motion.clamp01((clock - scoreStart) / 0.3f) * shown;

        TextStyles.pushFace(UiFonts.body());

        // Lift the text above the buttons and the scene.
        g.pose().pushPose();
        g.pose().translate(0f, 0f, 400f);
        try {
        if (wordmarkAlpha > 0.02f) {
            MutableComponent wordmark = TextStyles.display(
                    title.getString().toUpperCase(Locale.ROOT),
                    wordmarkScale / 10f);
            TextStyles.centered(g, wordmark == null ? title : wordmark, mid, height * 0.626f,
                    Palette.alpha(0xFFF4F1E8, wordmarkAlpha), false);
        }
        if (cause != null && clock > voiceStart) {
            // Picked on first show and cleared by end(); the preview shows its cause text as it
            // is, and a kill credited to the player names no killer.
            if (displayedQuote == null) {
                LocalPlayer self = Minecraft.getInstance().player;
                LivingEntity killer = self == null ? null : self.getKillCredit();
                displayedQuote = preview ? cause : DeathQuotes.forScene(cause, style.id,
                        self == null ? Component.literal("Player") : self.getDisplayName(),
                        killer != null && killer != self ? killer.getDisplayName() : null);
            }
            String prefix = Component.translatable("tensura_mainmenu.sage.prefix.notice").getString();
            String plain = sentence(displayedQuote.getString());
            // Typewriter: the prefix is typed first, then the quote after a space.
            int letters = quiet ? Integer.MAX_VALUE : (int) ((clock - voiceStart) / LETTER);
            String message = plain.substring(
                    0, Math.clamp(letters - prefix.length() - 1, 0, plain.length()));
            MutableComponent line = Component
                    .literal(prefix.substring(0, Math.min(letters, prefix.length())))
                    .withStyle(style -> style.withColor(0x8FF3FF))
                    .append(Component.literal(message.isEmpty() ? "" : " " + message)
                            .withStyle(style -> style.withColor(0xA9B7CC)));
            float left = width * 0.15f;
            SageDialogueSkin.body(g, line, left, height * 0.686f, width * 0.7f,
                    voiceScale, Palette.alpha(0xFFA9B7CC, shown), true);
        }
        if (scoreAlpha > 0.02f) {
            MutableComponent number = Component
                    .literal(String.format(Locale.ROOT, "%,d", score))
                    .withStyle(style -> style.withColor(0xF4F1E8));
            SageDialogueSkin.body(g,
                    Component.translatable("deathScreen.score.value", number),
                    width * 0.15f,
                    height * 0.724f, width * 0.7f, scoreScale, Palette.alpha(Palette.muted(), scoreAlpha), true);
        }
        } finally {
            // Popped even when drawing throws, so the pose and font stacks stay balanced; the
            // error still reaches before().
            g.pose().popPose();
            TextStyles.popFace();
        }
    }

    /** Trims the quote and ends it with a full stop unless it already ends in '.', '!' or '?'. */
    private static String sentence(String quote) {
        String trimmed = quote.strip();
        // An empty quote stays empty; "Farewell" becomes "Farewell.".
        return trimmed.isEmpty() || ".!?".indexOf(trimmed.charAt(trimmed.length() - 1)) >= 0
                ? trimmed : trimmed + ".";
    }

    /**
     * Placeholder screen during the way back. It draws nothing itself; {@link #before} paints the scene over it,
     * and it closes itself once the scene has ended.
     */
    private static final class Mending extends Screen {
        Mending() {
            super(Component.translatable("deathScreen.respawn"));
        }

        @Override
        public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
            // Covers a scene ended elsewhere, such as by tick() or a drawing error: the screen
            // closes itself on the next frame.
            if (!active) {
                Minecraft minecraft = Minecraft.getInstance();
                minecraft.tell(() -> {
                    if (minecraft.screen == this) {
                        minecraft.setScreen(null);
                    }
                });
            }
        }

        @Override
        public void renderBackground(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
            // no background: the scene is painted in its place
        }

        @Override
        public boolean isPauseScreen() {
            // The game is not paused while the way back plays.
            return false;
        }
    }
}
