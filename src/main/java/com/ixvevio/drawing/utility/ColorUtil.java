/*
 * Packs and unpacks 32-bit ARGB color ints, with alpha in bits 24-31 and red, green and blue in
 * the lower bytes. It also provides named color constants, scales alpha by an opacity factor, and
 * picks black or white to contrast with a given color.
 */
package com.ixvevio.drawing.utility;

public class ColorUtil {

    public  static final int Transparent = android.graphics.Color.TRANSPARENT;
    public  static final int Black = android.graphics.Color.BLACK;
    public  static final int Red = android.graphics.Color.RED;
    public  static final int Green = 0xFF008000;
    public  static final int Blue = android.graphics.Color.BLUE;
    public  static final int Yellow = android.graphics.Color.YELLOW;
    public  static final int Cyan = android.graphics.Color.CYAN;
    public  static final int Magenta = android.graphics.Color.MAGENTA;
    public  static final int White = android.graphics.Color.WHITE;
    public  static final int Gold = 0xFFFFD700;
    public  static final int Navy = 0xFF000080;
    public  static final int Purple = 0xFF800080;
    public  static final int Grey = 0xFF808080;
    public  static final int Maroon = 0xFF800000;
    public  static final int Olive = 0xFF808000;
    public  static final int Teal = 0xFF008080;
    public  static final int Lime = 0xFF00FF00;
    public  static final int Orange = 0xFFFFA500;
    public  static final int Chartreuse = 0xFF7FFF00;
    public  static final int LimeGreen = 0xFF32CD32;
    public  static final int SteelBlue = 0xFF4682B4;
    public  static final int LightSteelBlue = 0xFFB0C4DE;
    public  static final int LightBlue = 0xFFADD8E6;
    public  static final int DarkBlue = 0xFF00008B;
    public  static final int CornflowerBlue = 0xFF6495ED;
    public  static final int Lavender = 0xFFE6E6FA;
    public  static final int Wheat = 0xFFF5DEB3;
    public  static final int Brown = 0xFFA52A2A;
    public  static final int DarkRed = 0xFF8B0000;
    public  static final int DarkGreen = 0xff006400;

    public static int getInvertedColor(int argb) {
        int blue = (argb & 0xff);
        int green = ((argb >> 8) & 0xff);
        int red = ((argb >> 16) & 0xff);

        // perceived brightness of the color
        float contrast = blue * 0.114f + (green * 0.587f + red * 0.299f);
        // The weights 0.299, 0.587 and 0.114 sum to 1, so contrast ranges over 0..255 and alpha is
        // ignored. For example, pure yellow gives 255*0.299 + 255*0.587 ≈ 225.9, which is above
        // 128, so Black is returned.
        return (contrast > 128) ? Black : White;
    }

    public static int rgb(int red, int green, int blue) {
        return argb(255, red, green, blue);
    }

    /**
     * Components are not masked, so each must already be in 0..255; a larger value spills into the
     * neighbouring byte.
     */
    public static int argb(int a, int r, int g, int b) {
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    public static int alpha(int argb) {
        // The shift is arithmetic, so an opaque color is a negative int, and the mask is what
        // makes this return 255 rather than -1.
        return (argb >> 24) & 0xFF;
    }

    public static int red(int argb) {
        return (argb >> 16) & 0xFF;
    }

    public static int green(int argb) {
        return (argb >> 8) & 0xFF;
    }

    public static int blue(int argb) {
        return argb & 0xFF;
    }


    public static int getAlphaFromOpacity(float opacity)
    {
        // Truncates rather than rounds, so opacity 0.5 gives 127; opacity is expected in 0..1.
        return (int)(opacity * 255);
    }

    public static int argb(int a, int r, int g, int b, float opacity) {
        return ColorUtil.argb(ColorUtil.argb(a, r, g, b), opacity);
    }

    public static int argb(int argb, float opacity)
    {
        int a = alpha(argb);
        int r = red(argb);
        int g = green(argb);
        int b = blue(argb);

        // Only alpha is scaled: alpha 200 with opacity 0.5 becomes 100 while r, g and b keep their
        // values, so the result is not premultiplied.
        a = (int)(a * opacity);

        int newColor = (a << 24) | (r << 16) | (g << 8) | b;
        return newColor;
    }
}
