package app.math;

/**
 * The sums the compiled code spells out in parts.
 */
public final class Arith {

    /**
     * The sum of the four terms; the code passes a number's bit halves as the first two, so
     * {@code add(c & ~0x40, c | ~0x40, 11, -1)} is {@code c - 0x41 + 10}.
     */
    public static int add(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }
}
