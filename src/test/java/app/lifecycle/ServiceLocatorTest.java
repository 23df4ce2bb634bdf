package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.Test;

/** One wallet transaction runs at a time: a contactless payment and a checkout exclude each other. */
public class ServiceLocatorTest {

    private static ReportException.Type refusal(ServiceLocator locator, ServiceLocator.Scope scope) {
        try {
            locator.bind(scope);
        } catch (ReportException e) {
            return e.getType();
        }
        fail("the slot was taken twice");
        return null;
    }

    @Test
    public void aCheckoutDuringAPaymentConflictsAndASecondPaymentIsRejected() throws Exception {
        ServiceLocator locator = new ServiceLocator();
        locator.bind(ServiceLocator.Scope.LOCAL);
        assertEquals(ReportException.Type.CONFLICT, refusal(locator, ServiceLocator.Scope.CHECKOUT));
        assertEquals(ReportException.Type.REJECTED, refusal(locator, ServiceLocator.Scope.LOCAL));
    }

    @Test
    public void theSlotIsFreeAgainOnceTheTransactionEnds() throws Exception {
        ServiceLocator locator = new ServiceLocator();
        locator.bind(ServiceLocator.Scope.CHECKOUT);
        locator.release(null);
        assertFalse(locator.isActive());
        locator.bind(ServiceLocator.Scope.LOCAL);
    }
}
