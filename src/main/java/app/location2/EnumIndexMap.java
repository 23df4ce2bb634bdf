package app.location2;

/**
 * Mapa dos ordinais de {@link VehicleType} para os rótulos usados em instruções switch.
 */
public final class EnumIndexMap {

    public static int offset = 1;
    public static final int[] $SwitchMap$app$location2$VehicleType = new int[VehicleType.values().length];

    static {
        mapping: {
            try {
                $SwitchMap$app$location2$VehicleType[VehicleType.CAR_UTILITY_VEHICLE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
                break mapping;
            }
            int step = offset + 23;
            int bucket = step % 128;
            int parity = step % 2;
        }
    }
}
