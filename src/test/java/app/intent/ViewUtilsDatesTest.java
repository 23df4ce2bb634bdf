package app.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.navigation.DatePattern;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The screens show server dates through these helpers and read typed dates back with them. */
public class ViewUtilsDatesTest {

    private TimeZone zone;

    @Before
    public void useUtc() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void serverDatesConvertBetweenPatterns() {
        assertEquals("07.03.2021", ViewUtils.formatDate("2021-03-07T12:00:00.0000000+0000", DatePattern.GTO_ISO_TIME, DatePattern.DDMMYYYY_WithDots));
        assertEquals("07.03.21", ViewUtils.formatDate("07.03.2021", DatePattern.DDMMYYYY_WithDots, DatePattern.DDMMYY_WithDots));
        // A pattern alone means the display form dd.MM.yyyy.
        assertEquals("25.12.2020", ViewUtils.formatDate("25/12/2020", DatePattern.DDMMYYYY_WithSlash));
        // Text that doesn't match is shown as it came; nothing shows as "".
        assertEquals("soon", ViewUtils.formatDate("soon", DatePattern.DDMMYYYY_WithDots, DatePattern.DDMMYY_WithDots));
        assertEquals("", ViewUtils.formatDate((String) null, DatePattern.DDMMYYYY_WithDots, DatePattern.DDMMYY_WithDots));
    }

    @Test
    public void serverDateShownAndTypedBackInTheDisplayForm() {
        assertEquals("12/05/1980", ViewUtils.formatDate("1980-05-12T00:00:00"));
        assertEquals("12/05/1980", ViewUtils.formatDate("1980-05-12"));
        Calendar typed = Calendar.getInstance();
        typed.setTime(ViewUtils.parseDate("12/05/1980"));
        assertEquals(1980, typed.get(Calendar.YEAR));
        assertEquals(Calendar.MAY, typed.get(Calendar.MONTH));
        assertEquals(12, typed.get(Calendar.DAY_OF_MONTH));
        Calendar meeting = Calendar.getInstance();
        meeting.setTime(ViewUtils.parseDate("2021-03-07T09:30:00"));
        assertEquals(9, meeting.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, meeting.get(Calendar.MINUTE));
    }

    @Test
    public void impossibleOrForeignTextIsNoDate() {
        assertNull(ViewUtils.parseDate("31/02/2020"));
        assertNull(ViewUtils.parseDate("abc"));
        assertNull(ViewUtils.parseDate((String) null));
        assertNull(ViewUtils.parseDate("2021-13", DatePattern.DDMMYYYY_WithDots));
    }
}
