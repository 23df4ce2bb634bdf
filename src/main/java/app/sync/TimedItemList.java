/*
 * Keeps a list of authentication steps for a sync job. An incoming step replaces the entry with a
 * matching value, or is appended when there is none. The list is also written out to JSON together
 * with the key and schedule details. accepts sends each step into addOrReplace, refresh drops the
 * list, and getModel hands back the first active item unless the schedule started more than two
 * minutes ago. Items and schedule are read and set through SyncJob's accessors, and the JSON keys
 * are rebuilt by decodeString from static tables.
 */
package app.sync;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;
import java.util.ListIterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.auth.step.AuthenticationStep;
import app.auth.step.JsonAuthStep;

public abstract class TimedItemList<T extends JsonAuthStep> extends SyncJob<T> {

    public TimedItemList(String key, String secret, boolean p) {
        super(key, secret, p);
    }

    @Override
    public final boolean accepts (Context context, AuthenticationStep step) {
        // Returns true only when the step was appended, and false when it replaced an existing
        // item.
        return addOrReplace ( (T) step);
    }



    // Replaces the item with the same value, or appends it when there is none
    public final boolean addOrReplace ( T replacement ){
        // A null list, as left by refresh, is created here so the first add after a refresh works.
        if (getItems () == null){
            setItems (new ArrayList<> ());
        }

        for (ListIterator<T> i = getItems().listIterator(); i.hasNext() == true ;) {
            T item = i.next();
            // Values are compared with ==, and the first match is replaced in place through the
            // iterator, so list order is kept and later matching entries are left alone.
            if (item.getValue() == replacement.getValue ()){
                i.set (replacement );
                return false;
            }
        }

        getItems().add ( replacement );
        return true;

    }

    @Override
    public final boolean isActive(){
        return true;
    }

    @Override
    public final void refresh(){
        // Setting null makes toJson skip the items and makes getModel return null until a step is
        // added again.
        setItems ( null );
    }

    @Override
    public JSONObject toJson () {
        JSONObject object = new JSONObject ();

        try{
            object.put (decodeString((short)-47,(byte)0,750556402,-482041160,-106).intern(), getKey () );

            // Items, schedule name and start time are written only when both the list and the
            // schedule exist; otherwise the object holds just the key.
            if (getItems () != null && getSchedule () != null ) {

                JSONArray array = new JSONArray ();
                for ( T item : getItems () ) {
                    array.put ( item.toJson () );
                }

                object.put (decodeString((short)31,(byte)0,750556404,-482041166,-106).intern(), array);

                object.put (decodeString((short)125,(byte)0,750556415,-482041166,-106).intern(), getSchedule ().getName ());

                Date date = getSchedule ().getStartDate ();
                if ( date != null ){
                    // Start time in seconds
                    object.put (decodeString((short)-110,(byte)0,750556431,-482041164,-106).intern(),
                            date.getTime () / 1000L);
                }

            }
        }catch (JSONException e ){
            // sneakyThrow rethrows the JSONException unchecked, so toJson need not declare it.
            throw sneakyThrow ( e );
        }
        return object;
    }



    @Override
    public final JsonAuthStep getModel() {

        if ( getItems () != null && ! getItems ().isEmpty () && getSchedule () != null) {
            Date startDate = getSchedule ().getStartDate ();
            // Example: a start three minutes ago is before now minus 120000 ms, so null is
            // returned; a start one minute ago, or in the future, passes.
            if ( startDate != null && startDate.before ( new Date(new Date ().getTime () - (2 * 60 * 1000)))){
                // Schedule started more than two minutes ago
                return null;
            }


            for (T item: getItems ()  ){
                if (item.isActive ()){
                    return item;
                }
            }
        }


        return null;
    }
    public static int   guardCounterA;
    public static int   guardCounterB = 1;


    public static short[] encodedShorts;
    public static int charBase = 482041265;
    public static byte[] encodedBytes = {(byte)-103,(byte)42,(byte)-94,(byte)-24,(byte)-20,(byte)-39,(byte)-42,(byte)-25,(byte)-22,(byte)-30,(byte)-32,(byte)-44,(byte)-16,(byte)-89,(byte)-98,(byte)88,(byte)-110,(byte)-107,(byte)99,(byte)-118,(byte)-114,(byte)123,(byte)120,(byte)-119,(byte)-116,(byte)-124,(byte)-126,(byte)118,(byte)-110,(byte)-95,(byte)95,(byte)-127,(byte)-117,(byte)57,(byte)117,(byte)119,(byte)103,(byte)102,(byte)-127};
    public static int decodeOffset = 105;
    public static int decodeSalt = -750556402;

    // Decodes a string constant from the encoded tables
    public static String decodeString(short shift,byte mask,int start,int first,int length){
        StringBuilder charBuilder = new StringBuilder();
        // A result of -1 means the length is not passed in but read from the table entry at start
        // plus decodeSalt.
        int encodedValue = length + decodeOffset;
        boolean lengthEncoded;

        if (encodedValue == -1){
            guardCounterB = (guardCounterA + 87) % 128;
            lengthEncoded = true;
        }else{
            lengthEncoded = false;
        }

        if (lengthEncoded){
            if (encodedBytes != null){
                guardCounterB = (guardCounterA + 71) % 128;
                encodedValue = (byte)(encodedBytes[decodeSalt + start] + decodeOffset);
                guardCounterA = (guardCounterB + 63) % 128;
            }else{
                encodedValue = (short)(encodedShorts[decodeSalt + start] + decodeOffset);
                guardCounterB = (guardCounterA + 39) % 128;
            }
        }

        if (encodedValue > 0){
            // Characters are read backwards from the end of the run; when the length came from the
            // table, index moves up one so that reading stops just above the length entry.
            int index = start + encodedValue - 2 + decodeSalt;
            if (lengthEncoded){
                guardCounterB = (guardCounterA + 93) % 128;
                index++;
            }
            // The first character is first plus charBase, and each later one is the previous
            // character plus the shifted table entry XOR mask.
            char firstChar = (char) (first + charBase);
            charBuilder.append (firstChar);

            for(int i = 1 ;i  < encodedValue; i++){
                short delta;
                // encodedBytes is used whenever it is non-null, with encodedShorts as the fallback
                // table.
                if (encodedBytes != null){
                    delta = (byte) (encodedBytes[index--] + shift);
                }else{
                    delta = (short) (encodedShorts[index--] + shift);
                }
                firstChar += delta ^ mask;
                charBuilder.append (firstChar);
            }
        }
        return charBuilder.toString ();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to the type parameter is not checked at runtime, so the checked exception
        // propagates unchanged and no value is ever returned.
        throw (E) thrown;
    }
}
