/*
 * Hour of day, 0 to 23, at which each period starts: morning 5, noon 12, evening 17, night 20.
 */
package app.navigation;

public enum DayPeriod {
    MorningStartHour(5),
    NoonStartHour(12),
    EveningStartHour(17),
    NightStartHour(20);

    public int type;

    DayPeriod(int type) {
        this.type = type;
    }

    public int getNumericType() {
        return type;
    }
}
