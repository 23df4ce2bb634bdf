package app.location2;

/**
 * Kinds of vehicle a location report can name; EnumIndexMap maps them for switch statements.
 */
public enum VehicleType {
    CAR_UTILITY_VEHICLE
}
