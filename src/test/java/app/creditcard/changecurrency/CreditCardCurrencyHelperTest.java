package app.creditcard.changecurrency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evnenix.data.credit_cards.ModifyCardCurrencyData;
import com.evnenix.ui.views.FourBoxesPickerView;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Picking a card's charge currency keeps it as the card's change, and picking the current one drops it. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardCurrencyHelperTest {

    private static ModifyCardCurrencyData cardChargedInShekels() {
        return new Gson().fromJson("{\"message\":{\"shlavIbud\":\"1\",\"cardDetails\":[{\"cardName\":\"Visa\","
                + "\"currenctCurrency\":\"ILS\",\"requestedCurrency\":\"99\",\"indRequestedCurrency\":\"0\","
                + "\"currencies\":[{\"id\":\"ILS\",\"value\":\"Shekel\"},{\"id\":\"USD\",\"value\":\"Dollar\"}]}]}}",
                ModifyCardCurrencyData.class);
    }

    @Test
    public void anotherCurrencyIsKeptAsTheChangeAndTheCurrentOneDropsIt() {
        ModifyCardCurrencyData data = cardChargedInShekels();
        CreditCardCurrencyHelper helper = new CreditCardCurrencyHelper();

        helper.updateCurrencyState(data, 0, FourBoxesPickerView.BoxPosition.BOX2);
        assertEquals("USD", data.getNewCurrencies().get(0));
        assertEquals(1, helper.findSelectedPosition(0, data));

        helper.updateCurrencyState(data, 0, FourBoxesPickerView.BoxPosition.BOX1);
        assertNull(data.getNewCurrencies().get(0));
        assertEquals(0, helper.findSelectedPosition(0, data));
    }
}
