#version 150

// Placeholder art for every style: the frame at death, darkened, mixed into the live frame over the way back.
uniform sampler2D Sampler0;
uniform sampler2D Sampler1;
uniform vec2 Size;
uniform float Time;
uniform float Back;
uniform float Still;
uniform float Hard;

in vec2 texCoord;
out vec4 fragColor;

void main() {
    vec4 fallen = texture(Sampler0, texCoord) * (1.0 - (Still > 0.5 ? 0.6 : min(Time / 2.5, 0.6)) * (1.0 - 0.3 * Hard));
    fragColor = mix(fallen, texture(Sampler1, texCoord), clamp(Back / 2.0, 0.0, 1.0));
}
