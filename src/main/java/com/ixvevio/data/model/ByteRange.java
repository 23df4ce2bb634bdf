package com.ixvevio.data.model;

import com.ixvevio.data.numerics.math.GenericMathFactory;

/**
 * {@link IRange < Byte >} implementation for Bytes
 */
public class ByteRange extends NumericRange<Byte> {
    /**
     * Creates the Byte Range with default values (min = 0, max = 0)
     */
    public ByteRange() {
        super((byte) 0, (byte) 0, GenericMathFactory.BYTE_MATH);
    }

    /**
     * Creates the Byte Range using values from the other Byte Range
     */
    public ByteRange(ByteRange other) {
        super(other, GenericMathFactory.BYTE_MATH);
    }

    /**
     * Creates the Byte Range with the specified min and max values
     */
    public ByteRange(Byte minimum, Byte maximum) {
        super(minimum, maximum, GenericMathFactory.BYTE_MATH);
    }

    /**
     * Gets the Value Type
     */
    @Override
    public final Class<Byte> getValueType() {
        return Byte.class;
    }

    //region NumericRange Methods

    /**
     * {@inheritDoc}
     */
    @Override
    public IRange<Byte> clone() {
        return new ByteRange(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void growBy(double minFraction, double maxFraction) {
        // The arithmetic below runs in double, and the cast back to byte truncates toward zero.
        // When min equals max, each bound grows by a fraction of its own value. For example,
        // 10..10 with 0.5 and 0.5 becomes 5..15, and 10..30 with 0.1 and 0.1 becomes 8..32.
        final byte diff = this.getDiff();

        byte newMin = (byte) Math.max(Byte.MIN_VALUE, Math.min(Byte.MAX_VALUE, this.getMin() - (diff == 0 ? this.getMin() : diff) * minFraction));
        byte newMax = (byte) Math.max(Byte.MIN_VALUE, Math.min(Byte.MAX_VALUE, this.getMax() + (diff == 0 ? this.getMax() : diff) * maxFraction));

        this.setMinMax(newMin, newMax);
    }

    //endregion
}
