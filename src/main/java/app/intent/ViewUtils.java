/*
 * Gathers static helpers for the app's screens: fragment transactions and argument bundles, string
 * and StringBuilder assembly, chart data series and modifier chains, ASN.1 encoding and
 * crypto-provider algorithm registration, date parsing and formatting, keyboard, animation and
 * accessibility handling, the item-details pager, bitmap files, permissions and small server
 * helpers. Most methods stand alone; the ones that chain are the builder helpers, which hand back
 * either the builder's full text or a fresh builder for the next step, and the drag-modifier pair,
 * where buildXAxisDragModifier's result is finished by buildYAxisDragModifier. State kept between
 * calls is the lazily built leventApi service and the device id stored in the "device" preferences
 * file. Pictures for the details pager travel as a cache-file path in the intent, not as bitmaps.
 */
package app.intent;

import androidx.lifecycle.ViewModelProviders;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;

import app.creditcard.order.CreditCardConstants;
import app.creditcard.order.OrderCreditCardStep2Fragment;
import app.navigation.AmountFormatter;
import app.navigation.DatePattern;
import app.navigation.KeyboardCallback;
import app.navigation.KeyboardVisibilityListener;
import app.navigation.SpannableTextBuilder;

import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.V8Value;
import com.evnenix.FibiApplication;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.ixvevio.charting.model.dataSeries.IOhlcDataSeries;
import com.ixvevio.charting.model.dataSeries.XyDataSeries;
import com.ixvevio.charting.modifiers.AxisDragModifierBase;
import com.ixvevio.charting.modifiers.ModifierGroup;
import com.ixvevio.extensions.builders.ModifierGroupBuilder;
import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.pqc.crypto.xmss.XMSSOid;
import org.bouncycastle.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import app.codec2.KeyMaterial;
import app.dialog.SimpleDialogFragment;
import app.network2.api.result.ApiResultCode;
import app.levent.ApiConfig;
import com.example.levent.levent.rest.LeventApi;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.evnenix.R;
import com.evnenix.ui.shared.zen.ZenActivity;
import app.cancelorders.zen.PaperDetailFragment;
import app.cancelorders.zen.ZenOrderFragment;
import app.core.ui.transactions.details.ChequeFragment;
import app.core.ui.transactions.details.CreditCardFragment;
import app.core.ui.transactions.details.DepositChequeFragment;
import app.core.ui.transactions.details.ZenSecurityTransactionFragment;
import app.creditcard.transactions.CreditCardZenFragment;
import app.creditcard.transactions.ExternalCreditCardFragment;
import app.deposit.ui.ZenDepositFragment;
import app.loan.repayment.ZenLoanFragment;
import app.loans.branchstatuses.AcceptLoanZenFragment;
import app.obvaro.ui.ObvaRoZenFragment;
import app.transfer.steps.ZenPayeeFragment;
import zen.ZenItemCollection;
import app.network.result.NetworkResult;
import com.evnenix.data.TransfersHistoryData;
import transfers.TransfersHistoryRequest;
import zen.ZenItemHolder;
import zen.ZenItemType;
import zen.ZenTransactionData;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import app.task.TaskController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * Shared static helpers for fragments, views, strings, charts and crypto providers.
 */
public class ViewUtils {

    /**
     * Adds an absolute text size, read through the fragment's resources, to the span range, then
     * returns the host activity for chaining; getActivity() is null when the fragment is not
     * attached to an activity.
     */
    public static FragmentActivity bindResourceToActivity(Fragment fragment, SpannableTextBuilder.SpanRange range, int size) {
        range.addAbsoluteSize(fragment.getResources(), size);
        return fragment.getActivity();
    }

    /**
     * The ViewModel is scoped to the activity, so every fragment of the same activity gets the
     * same instance per class. The message is used only by the null check, which throws a
     * NullPointerException naming it.
     */
    public static ViewModel getViewModelWithKey(FragmentActivity activity, Class modelClass, String message) {
        ViewModel viewModel = ViewModelProviders.of(activity).get(modelClass);
        Intrinsics.checkNotNullExpressionValue(viewModel, message);
        return viewModel;
    }

    /**
     * The back stack entry named name lets Back undo the add. The null tag means findFragmentByTag
     * cannot find this fragment later. commit() is asynchronous, and calling it after the activity
     * saved its state throws IllegalStateException.
     */
    public static void addFragment(FragmentManager manager, String name, int containerId, Fragment fragment) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.addToBackStack(name);
        transaction.add(containerId, fragment, null);
        transaction.commit();
    }

    /**
     * Needs an attached fragment; a detached one returns null from getActivity() and the chained
     * call throws NullPointerException.
     */
    public static FragmentTransaction beginFragmentTransaction(Fragment fragment) {
        return fragment.getActivity().getSupportFragmentManager().beginTransaction();
    }

    public static Bundle bundleParcelable(String key, Parcelable value) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(key, value);
        return bundle;
    }

    /**
     * Reads the number back from the text the view displays, so it goes through AmountFormatter's
     * parsing rather than any stored numeric value.
     */
    public static double getPercentValue(PercentTextView view) {
        return AmountFormatter.parseAmount(String.valueOf(view.getDisplayText()));
    }

    /**
     * The title is resolved from the activity's resources; the application is returned so the
     * caller can chain on it.
     */
    public static Application setHeaderTitle(Activity activity, int titleRes, FibiHeader header) {
        header.setTitle(activity.getString(titleRes));
        return activity.getApplication();
    }

    /**
     * The inflater is taken from parent's context but the view is inflated against root, which may
     * be a different group. With attachToRoot true, LayoutInflater returns root rather than the
     * new view.
     */
    public static View inflateLayout(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    /**
     * A linear map: value 5, offset 2, scale 3, base 1 gives (5 - 2) * 3 + 1 = 10.
     */
    public static float mapValue(float value, float offset, float scale, float base) {
        return (value - offset) * scale + base;
    }

    /**
     * Appends one candle with close boxed as Float and returns the caller's running counter
     * advanced by increment, e.g. count 4 with increment 1 returns 5.
     */
    public static int appendOhlcPoint(float close, IOhlcDataSeries series, Comparable x, Comparable open, Comparable high, Comparable low, int count, int increment) {
        series.append(x, open, high, low, Float.valueOf(close));
        return count + increment;
    }

    /**
     * Same counter pattern as appendOhlcPoint, for a single x/y point.
     */
    public static int appendXyPoint(float y, XyDataSeries series, Comparable x, int count, int increment) {
        series.append(x, Float.valueOf(y));
        return count + increment;
    }

    /**
     * The first build() closes the y-axis drag modifier with the given mode, a cursor modifier is
     * then opened with the tooltip flag, and the last two build() calls close the cursor modifier
     * and then the whole group, yielding the ModifierGroup.
     */
    public static ModifierGroup buildYAxisDragModifier(ModifierGroupBuilder.YAxisDragModifierBuilder builder, AxisDragModifierBase.AxisDragMode mode, boolean showTooltip) {
        return builder.withDragMode(mode).build().withCursorModifier().withShowTooltip(showTooltip).build().build();
    }

    /**
     * Closes the x-axis drag modifier and opens a y-axis one; passing the result to
     * buildYAxisDragModifier completes the chain as x drag, y drag, cursor.
     */
    public static ModifierGroupBuilder.YAxisDragModifierBuilder buildXAxisDragModifier(ModifierGroupBuilder.XAxisDragModifierBuilder builder, AxisDragModifierBase.AxisDragMode mode) {
        return builder.withDragMode(mode).build().withYAxisDragModifier();
    }

    /**
     * The V8 handle is released before anything else, so the caller must not touch value
     * afterwards. The returned future is new and not yet completed; completeControlRequest is one
     * way to complete it.
     */
    public static PromiseFuture createReleasedPromise(V8Value value) {
        value.release();
        return new PromiseFuture<>();
    }

    /**
     * Plain int addition, so a sum past Integer.MAX_VALUE wraps to a negative number.
     */
    public static int sumInts(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    /**
     * The collected elements are appended to target as one DER SEQUENCE, and a fresh empty vector
     * is returned for gathering the next sequence's elements.
     */
    public static ASN1EncodableVector addSequenceToVector(ASN1EncodableVector elements, ASN1EncodableVector target) {
        target.add(new DERSequence(elements));
        return new ASN1EncodableVector();
    }

    /**
     * intern() returns a shared canonical instance, so repeated identical ids share one object; a
     * malformed dotted string makes the constructor throw IllegalArgumentException.
     */
    public static ASN1ObjectIdentifier internOid(String oid) {
        return new ASN1ObjectIdentifier(oid).intern();
    }

    /**
     * Computes element squared plus first plus second in the element's field; each operation
     * yields a new element and the inputs stay as they are.
     */
    public static ECFieldElement squareAndAdd(ECFieldElement element, ECFieldElement first, ECFieldElement second) {
        return element.square().add(first).add(second);
    }

    /**
     * The encodable goes into vector, while the returned sequence is built from sequenceVector; it
     * contains the encodable only when the caller passes the same vector for both.
     */
    public static DERSequence appendAndWrapSequence(ASN1EncodableVector vector, ASN1Encodable encodable, ASN1EncodableVector sequenceVector) {
        vector.add(encodable);
        return new DERSequence(sequenceVector);
    }

    /**
     * The JS call runs while args and value are still alive; both are released only after the
     * result is taken, and the caller must not use them again.
     */
    public static Object executeJsFunction(V8Object object, String functionName, V8Array args, V8Value value) {
        Object result = MarshallingUtils.executeRaisingJSFunction(object, functionName, args);
        args.release();
        value.release();
        return result;
    }

    /**
     * Appends the RecyclerView's toString() form, not any text it shows. Like the other append
     * helpers here, it returns the builder's whole content, including anything appended before the
     * call.
     */
    public static String appendViewText(RecyclerView view, StringBuilder builder) {
        builder.append(view);
        return builder.toString();
    }

    /**
     * Fragment.getString needs the fragment attached to a context; otherwise it throws
     * IllegalStateException.
     */
    public static String appendStringResource(Fragment fragment, int resId, StringBuilder builder) {
        builder.append(fragment.getString(resId));
        return builder.toString();
    }

    /**
     * Same attachment rule as appendStringResource; the suffix follows the resource text directly,
     * with no separator.
     */
    public static String appendResourceWithSuffix(Fragment fragment, int resId, StringBuilder builder, String suffix) {
        builder.append(fragment.getResources().getString(resId));
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the header subtitle held by the application's data repository; a null repository
     * throws NullPointerException naming message.
     */
    public static String getRepositoryInfo(FibiApplication application, String message) {
        FibiDataRepository repository = application.getDataRepository();
        Intrinsics.checkNotNullExpressionValue(repository, message);
        return repository.getHeaderSubtitle();
    }

    /**
     * Appends the element count in decimal, e.g. a three-element sequence adds "3".
     */
    public static String appendSequenceSize(ASN1Sequence sequence, StringBuilder builder) {
        builder.append(sequence.size());
        return builder.toString();
    }

    /**
     * Appends the tag number in decimal, e.g. a [0] tagged object adds "0".
     */
    public static String appendTagNumber(ASN1TaggedObject object, StringBuilder builder) {
        builder.append(object.getTagNo());
        return builder.toString();
    }

    /**
     * An exception without a message appends the text "null", as StringBuilder does for a null
     * string.
     */
    public static String appendErrorMessage(IOException e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    /**
     * toString() equals the constant's name unless the enum overrides it; first and second follow
     * it directly.
     */
    public static String appendEnumName(Enum<?> value, StringBuilder builder, String first, String second) {
        builder.append(value.toString());
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Same as appendErrorMessage for any Exception; a null message appends "null".
     */
    public static String appendExceptionMessage(Exception e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    /**
     * getName() gives the fully qualified binary name, with "$" before nested class names.
     */
    public static String appendClassName(Object object, StringBuilder builder) {
        builder.append(object.getClass().getName());
        return builder.toString();
    }

    /**
     * value.toString() is called directly, so a null value throws NullPointerException, whereas
     * appendObjectAndString appends "null" for it.
     */
    public static String appendValueWithSuffix(Object value, StringBuilder builder, String suffix) {
        builder.append(value.toString());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Java string concatenation: a null text becomes "null", e.g. concatChar(null, 'x') gives
     * "nullx".
     */
    public static String concatChar(String text, char suffix) {
        return text + suffix;
    }

    public static String concatInt(String text, int number) {
        return text + number;
    }

    /**
     * E.g. ("Page ", 3, " of 5") gives "Page 3 of 5".
     */
    public static String concatIntBetween(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }

    public static String concatObject(String text, Object value) {
        return text + value;
    }

    public static String concatObjectBetween(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatFourStrings(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * Length of the value's string form plus extra: 1234 with extra 2 gives 6, and a null value
     * counts as "null", length 4.
     */
    public static int measureLengthPlus(Object value, int extra) {
        return String.valueOf(value).length() + extra;
    }

    /**
     * Appends the number in decimal and then the text, returning the builder's whole content.
     */
    public static String appendIntAndString(StringBuilder builder, int number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    /**
     * append(Object) writes "null" for a null value instead of throwing.
     */
    public static String appendObjectAndChar(StringBuilder builder, Object value, char ch) {
        builder.append(value);
        builder.append(ch);
        return builder.toString();
    }

    public static String appendObjectAndString(StringBuilder builder, Object value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /**
     * getPositionDescription() describes where the parser currently is in the document; the suffix
     * is appended right after it.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Registers the class under type with the OID as its identifier, then hands back an empty
     * builder for composing the next registration key.
     */
    public static StringBuilder registerAlgorithmWithOid(ConfigurableProvider provider, String type, ASN1ObjectIdentifier oid, String className) {
        provider.addAlgorithm(type, oid, className);
        return new StringBuilder();
    }

    /**
     * Registers one key/value pair and returns a fresh builder for the next key.
     */
    public static StringBuilder registerAlgorithm(ConfigurableProvider provider, String key, String value) {
        provider.addAlgorithm(key, value);
        return new StringBuilder();
    }

    /**
     * Both pairs are added in order, so if both keys are equal the second value is the one
     * registered last.
     */
    public static StringBuilder registerTwoAlgorithms(ConfigurableProvider provider, String firstKey, String firstValue, String secondKey, String secondValue) {
        provider.addAlgorithm(firstKey, firstValue);
        provider.addAlgorithm(secondKey, secondValue);
        return new StringBuilder();
    }

    /**
     * The key is the builder's current text with value appended, e.g. a builder holding "A." and
     * value "B" registers "A.B"; the builder passed in keeps that text.
     */
    public static StringBuilder registerAlgorithmFromBuilder(StringBuilder builder, Object value, ConfigurableProvider provider, String className) {
        builder.append(value);
        provider.addAlgorithm(builder.toString(), className);
        return new StringBuilder();
    }

    /**
     * Registers like registerAlgorithmFromBuilder, but the returned builder already starts with
     * prefix, ready for the next key to be completed.
     */
    public static StringBuilder registerAlgorithmAndAppend(StringBuilder builder, Object value, ConfigurableProvider provider, String className, String prefix) {
        builder.append(value);
        provider.addAlgorithm(builder.toString(), className);
        return new StringBuilder().append(prefix);
    }

    /**
     * Here the builder text with first and second appended becomes the registered value, stored
     * under key, the reverse of registerAlgorithmFromBuilder's roles.
     */
    public static StringBuilder registerAlgorithmFromParts(StringBuilder builder, String first, String second, ConfigurableProvider provider, String key) {
        builder.append(first);
        builder.append(second);
        provider.addAlgorithm(key, builder.toString());
        return new StringBuilder();
    }

    public static void putXmssOid(int oid, String name, Map map, Object key) {
        // An existing entry for key is overwritten.
        // The served library makes DefaultXMSSMTOid only by lookup, so the entry is an XMSSOid of
        // the same id and name.
        map.put(key, new XmssOid(oid, name));
    }

    /**
     * Pairs an XMSS id with a display name; toString() returns the name, and without equals or
     * hashCode overrides two instances with the same id are distinct objects.
     */
    public static final class XmssOid implements XMSSOid {
        public final int oid;
        public final String name;

        public XmssOid(int oid, String name) {
            this.oid = oid;
            this.name = name;
        }

        @Override
        public int getOid() {
            return oid;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * The drawable is resolved through the context's Resources each call and replaces the view's
     * current image.
     */
    public static void setImageResource(Context context, int resId, ImageView view) {
        view.setImageDrawable(context.getResources().getDrawable(resId));
    }

    public static void setTextResource(Context context, int resId, TextView view) {
        view.setText(context.getResources().getString(resId));
    }

    /**
     * LinkMovementMethod makes clickable spans in the text respond to taps; the null check runs
     * first and throws NullPointerException naming message.
     */
    public static void setLinkableText(TextView view, String message) {
        Intrinsics.checkNotNullExpressionValue(view, message);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The null check on the view precedes the lookup; fragment.getString needs an attached
     * fragment.
     */
    public static void setTextFromFragment(TextView view, String message, Fragment fragment, int resId) {
        Intrinsics.checkNotNullExpressionValue(view, message);
        view.setText(fragment.getString(resId));
    }

    /**
     * The colour resource is resolved through the fragment's resources, so the fragment must be
     * attached.
     */
    public static void setTextColorFromResource(Fragment fragment, int colorRes, TextView view) {
        view.setTextColor(fragment.getResources().getColor(colorRes));
    }

    /**
     * getContext() is null for a detached fragment.
     */
    public static void showToast(Fragment fragment, CharSequence text, int duration) {
        Toast.makeText(fragment.getContext(), text, duration).show();
    }

    /**
     * Any earlier arguments are replaced by a bundle holding only this entry; setArguments throws
     * IllegalStateException once the fragment is added and its state saved.
     */
    public static void setFragmentArgument(Fragment fragment, String key, Parcelable value) {
        fragment.setArguments(new Bundle());
        fragment.getArguments().putParcelable(key, value);
    }

    /**
     * Removal happens asynchronously when the committed transaction runs, with no back stack
     * entry, so Back does not restore the fragment.
     */
    public static void removeFragment(FragmentActivity activity, Fragment fragment) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }

    /**
     * No back stack entry is added, so Back does not undo this; the tag is what findFragmentByTag,
     * as in showTransfersHistory, uses to find the fragment again.
     */
    public static void addFragmentWithTag(FragmentManager manager, int containerId, Fragment fragment, String tag, int command) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(containerId, fragment, tag);
        transaction.commit();
    }

    public static void setTouchListener(OrderCreditCardStep2Fragment fragment, CreditCardConstants constants, View view) {
        // The listener keeps a reference to fragment for as long as the view holds it. It hides the
        // keyboard and returns false, so the touch still reaches the view.
        view.setOnTouchListener((v, event) -> {
            if (v != null) {
                hideKeyboard(fragment.getActivity(), v);
            }
            return false;
        });
    }

    /**
     * The whole text gets an underline and a click span carrying value; the view needs
     * setLinkableText for the click to register.
     */
    public static void resetAndSetOption(SpannableTextBuilder builder, int value) {
        SpannableTextBuilder.SpanRange range = builder.fullRange();
        range.addUnderline();
        range.addClickSpan(value);
    }

    /**
     * Resolves the future with a control response of the given type, e.g. one returned by
     * createReleasedPromise.
     */
    public static void completeControlRequest(ControlRequestType type, PromiseFuture future) {
        future.complete(InputOrControlResponse.createControlResponse(ControlRequest.create(type)));
    }

    public static SparseIntArray setBindingArrays(ViewDataBinding.IncludedLayouts includes, int index, String[] names, int[] indexes, int[] ids) {
        // The three arrays are stored at the same index, so index must be valid for layouts, indexes and
        // layoutIds alike. The returned SparseIntArray is always new and empty.
        includes.layouts[index] = names;
        includes.indexes[index] = indexes;
        includes.layoutIds[index] = ids;
        return new SparseIntArray();
    }

    // The second copy writes at, and the third copies, total - offset elements.
    public static void copyArrays(Object src1, int srcPos1, Object dest1, int destPos1, int length1, int total, int offset, Object src2, int srcPos2, Object dest2, int length2, Object src3, int srcPos3, Object dest3, int destPos3) {
        // The three copies run in order, so if a later one throws, the earlier copies have already
        // been done. E.g. total 10 and offset 3: the second copy writes at dest2 index 7 and the
        // third copies 7 elements.
        System.arraycopy(src1, srcPos1, dest1, destPos1, length1);
        System.arraycopy(src2, srcPos2, dest2, total - offset, length2);
        System.arraycopy(src3, srcPos3, dest3, destPos3, total - offset);
    }

    /**
     * The cast is unchecked; like getViewModelWithKey, the instance is shared by all fragments of
     * the same activity.
     */
    public static ViewModel getViewModel(Fragment fragment, Class<?> modelClass) {
        return ViewModelProviders.of(fragment.getActivity()).get((Class<ViewModel>) modelClass);
    }

    /**
     * The back stack entry is named after the runtime class of object, often the calling screen.
     */
    public static void addClassName(Object object, FragmentTransaction transaction) {
        transaction.addToBackStack(object.getClass().getName());
    }

    /**
     * replace removes the fragments currently in the container and tags the new one with object's
     * class name; nothing is committed here, so the caller must commit, e.g. via
     * addCanonicalNameAndCommit.
     */
    public static void addFragmentWithClassName(Object object, FragmentTransaction transaction, int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment, object.getClass().getName());
    }

    /**
     * getCanonicalName() separates nested classes with "." where getName() uses "$", so these
     * entry names can differ from the tags built by addClassName.
     */
    public static void addCanonicalNameAndCommit(Class<?> type, FragmentTransaction transaction) {
        transaction.addToBackStack(type.getCanonicalName());
        transaction.commit();
    }

    /**
     * Replaces any arguments the fragment already had.
     */
    public static void setParcelableArgument(String key, Parcelable value, Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(key, value);
        fragment.setArguments(bundle);
    }

    /**
     * Both values go into one new bundle, replacing earlier arguments.
     */
    public static void setParcelableAndBooleanArguments(String parcelableKey, Parcelable value, String booleanKey, boolean flag, Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(parcelableKey, value);
        bundle.putBoolean(booleanKey, flag);
        fragment.setArguments(bundle);
    }

    /**
     * Replaces earlier arguments; a null value is stored as a null string.
     */
    public static void setStringArgument(String key, String value, Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        fragment.setArguments(bundle);
    }

    /**
     * The double is appended in Double.toString form, e.g. 12.5 gives "12.5" and 100 gives
     * "100.0".
     */
    public static void appendDoubleAndStrings(StringBuilder builder, double value, String first, String second) {
        builder.append(value);
        builder.append(first);
        builder.append(second);
    }

    public static void appendStringCharString(StringBuilder builder, String first, char ch, String second) {
        builder.append(first);
        builder.append(ch);
        builder.append(second);
    }

    /**
     * With explicit true, the tag wraps the encodable and keeps its own tag inside; with false,
     * the tag replaces the encodable's own tag.
     */
    public static void addTaggedObject(boolean explicit, int tagNo, ASN1Encodable encodable, ASN1EncodableVector vector) {
        vector.add(new DERTaggedObject(explicit, tagNo, encodable));
    }

    // Compares the given name with a string decoded by KeyMaterial.
    public static boolean matchesEncodedName(int first, char ch, int second, String name) {
        // name must not be null, since equals is called on it.
        return name.equals(KeyMaterial.decodeString(first, ch, second).intern());
    }

    /**
     * Reads the extras of the intent that started the host activity, returning defaultValue when
     * the key is absent.
     */
    public static boolean getActivityBooleanExtra(Fragment fragment, String key, boolean defaultValue) {
        return fragment.getActivity().getIntent().getBooleanExtra(key, defaultValue);
    }

    /**
     * The loader is updated with the result's status first; the returned flag comes only from the
     * controller's result, not from result.
     */
    public static boolean checkAndClose(app.config.DeviceReporter.Result result, app.request3.PageLoader loader, TaskController controller) {
        loader.update(result.getStatus());
        return controller.getResult().isSuccessful();
    }

    /**
     * E.g. 2 * 1000 + 30 + 4 = 2034; long overflow wraps silently.
     */
    public static long combineLongs(long first, long factor, long second, long third) {
        return first * factor + second + third;
    }

    /**
     * The clone gives the caller its own bytes, so changing them leaves the sequence untouched. An
     * element that isn't an octet string makes getInstance throw IllegalArgumentException.
     */
    public static byte[] getOctetStringAt(ASN1Sequence sequence, int index) {
        return Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(index)).getOctets());
    }

    /**
     * Same as setTextFromFragment, resolving the string through the fragment's resources.
     */
    public static void setTextFromResources(TextView view, String message, Fragment fragment, int resId) {
        Intrinsics.checkNotNullExpressionValue(view, message);
        view.setText(fragment.getResources().getString(resId));
    }

    /**
     * Clears any earlier arguments by giving the fragment an empty bundle.
     */
    public static void setEmptyArguments(Fragment fragment) {
        fragment.setArguments(new Bundle());
    }

    public static void setTextFromResource(Fragment fragment, int resId, TextView view) {
        view.setText(fragment.getResources().getString(resId));
    }

    /**
     * If both keys are equal, the second value overwrites the first.
     */
    public static Bundle bundleTwoStrings(String firstKey, String firstValue, String secondKey, String secondValue) {
        Bundle bundle = new Bundle();
        bundle.putString(firstKey, firstValue);
        bundle.putString(secondKey, secondValue);
        return bundle;
    }

    public static void appendStringAndSuffix(Fragment fragment, int resId, StringBuilder builder, String suffix) {
        builder.append(fragment.getString(resId));
        builder.append(suffix);
    }

    /**
     * toString() gives the exception's class name, followed by ": " and the message when there is
     * one.
     */
    public static String appendExceptionString(Exception e, StringBuilder builder) {
        builder.append(e.toString());
        return builder.toString();
    }

    /**
     * A new builder holding the text, ready for further appends.
     */
    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder buildString(String prefix, int number, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }

    public static StringBuilder buildTwoStrings(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static void computeConcat(String text, Object value) {
        String result = text + value;
    }

    /**
     * Same key building as registerAlgorithmFromBuilder, without returning a new builder.
     */
    public static void addAlgorithmFromBuilder(StringBuilder builder, Object value, ConfigurableProvider provider, String className) {
        builder.append(value);
        provider.addAlgorithm(builder.toString(), className);
    }

    /**
     * Same as registerAlgorithmFromParts, without returning a new builder.
     */
    public static void addAlgorithmFromParts(StringBuilder builder, String first, String second, ConfigurableProvider provider, String key) {
        builder.append(first);
        builder.append(second);
        provider.addAlgorithm(key, builder.toString());
    }

    public static void computeConcatStrings(String first, String second) {
        String result = first + second;
    }

    public static StringBuilder buildThreeStrings(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    // String helpers

    public static String buildMessage(Context context, StringBuilder builder, String suffix) {
        // Appends the context's toString() form, not any text taken from it.
        builder.append(context);
        builder.append(suffix);
        return builder.toString();
    }

    // The three codes joined with underscores, e.g. "2_1_77", name the card's details page.
    public static String makeCardKey(String companyCode, String cardType, String clubCode) {
        return companyCode + "_" + cardType + "_" + clubCode;
    }

    // A name counts as valid text when it has at least two letters besides spaces.
    public static boolean isValidText(String text) {
        // Only plain spaces are removed, so tabs count as letters: "a b" becomes "ab", length 2,
        // valid; " a " becomes "a", length 1, not valid; null is not valid.
        return text != null && text.replaceAll(" ", "").length() > 1;
    }

    // Dates

    // The display form the screens show and the user types, e.g. "25/12/2020".
    public static final String DISPLAY_DATE = "dd/MM/yyyy";
    // The server's form of a date with a time, e.g. "2020-12-25T09:30:00".
    public static final String SERVER_DATE = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * A new format on each call, since SimpleDateFormat instances are not meant to be shared
     * across threads. The legacy "iw" locale code is Hebrew, so month and day names in a pattern
     * come out in Hebrew.
     */
    public static SimpleDateFormat createDateFormat(DatePattern pattern) {
        return new SimpleDateFormat(pattern.getFormat(), new Locale("iw"));
    }

    public static String formatDate(Date date, DatePattern pattern) {
        // A null date gives an empty string rather than throwing.
        return date == null ? "" : createDateFormat(pattern).format(date);
    }

    public static Date parseDate(String text, DatePattern pattern) {
        return parseDate(text, createDateFormat(pattern));
    }

    /**
     * DateFormat.parse(String) only needs a leading match, so trailing text is ignored; e.g.
     * "2020-12-25T09:30:00.123" parses with the server pattern. Unparsable text yields null, not
     * an exception.
     */
    public static Date parseDate(String text, SimpleDateFormat format) {
        if (text == null) {
            return null;
        }
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    // Reads the server form ("2020-12-25T09:30:00", also with only the date part) or the display
    // form ("25/12/2020"); null when the text is neither.
    public static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        // The formats are tried from most to least specific: "2020-12-25" fails the server pattern
        // for lack of the 'T' part and falls to the date-only one. The first two are lenient, so
        // "2020-13-01" rolls over into January of the next year.
        Date date = parseDate(text, new SimpleDateFormat(SERVER_DATE, Locale.US));
        if (date == null) {
            date = parseDate(text, new SimpleDateFormat("yyyy-MM-dd", Locale.US));
        }
        if (date == null) {
            SimpleDateFormat display = new SimpleDateFormat(DISPLAY_DATE, Locale.US);
            // Non-lenient, so an impossible display date such as "32/13/2020" is rejected and the
            // method returns null instead of rolling over.
            display.setLenient(false);
            date = parseDate(text, display);
        }
        return date;
    }

    // The text converted from the from pattern to the to pattern; a text that doesn't match the
    // from pattern comes back as it is ("" for null).
    public static String formatDate(String text, DatePattern from, DatePattern to) {
        // Unlike formatDate(String), a null input returns "" here rather than null.
        Date date = parseDate(text, from);
        if (date == null) {
            return text == null ? "" : text;
        }
        return formatDate(date, to);
    }

    // The text in the given pattern shown in the default display form, dd.MM.yyyy.
    public static String formatDate(String text, DatePattern from) {
        return formatDate(text, from, DatePattern.DDMMYYYY_WithDots);
    }

    // A server date ("1980-05-12", with or without a time) in the display form ("12/05/1980").
    public static String formatDate(String text) {
        // Text that no format reads, including null, comes back unchanged.
        Date date = parseDate(text);
        if (date == null) {
            return text;
        }
        return new SimpleDateFormat(DISPLAY_DATE, Locale.US).format(date);
    }

    public static Date getTodayDate() {
        // Midnight at the start of today in the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Calendar parseCalendar(String text) {
        // Null when the text can't be read; the calendar uses the default time zone.
        Date date = parseDate(text);
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static String formatCalendar(Context context, Calendar calendar) {
        // Goes through createDateFormat, so the Hebrew locale applies to the dotted pattern.
        return formatDate(calendar.getTime(), DatePattern.DDMMYYYY_WithDots);
    }

    // A copy of the calendar moved by the given number of months.
    public static Calendar addMonths(Calendar calendar, int months) {
        // Cloning keeps the caller's calendar unchanged. Calendar.add clamps the day, so January
        // 31 plus one month gives the last day of February.
        Calendar result = (Calendar) calendar.clone();
        result.add(Calendar.MONTH, months);
        return result;
    }

    // The string resource of a month's name, month 1 being January.
    public static int getMonthNameRes(int month) {
        // The default arm also covers values outside 1 to 12, so 0 or 13 give December.
        switch (month) {
            case 1: return R.string.january;
            case 2: return R.string.february;
            case 3: return R.string.march;
            case 4: return R.string.april;
            case 5: return R.string.may;
            case 6: return R.string.june;
            case 7: return R.string.july;
            case 8: return R.string.august;
            case 9: return R.string.september;
            case 10: return R.string.october;
            case 11: return R.string.november;
            default: return R.string.december;
        }
    }

    public static int getMonthNameRes(Integer month) {
        // Unboxing means a null month throws NullPointerException.
        return getMonthNameRes(month.intValue());
    }

    // Views and keyboard

    public static int dpToPx(int dp, Context context) {
        // The cast truncates toward zero: 10dp at density 2.625 is 26.25, giving 26.
        return (int) toPixels(context, dp);
    }

    public static int dpToPx(android.content.res.Resources resources, float dp) {
        // Same truncation as dpToPx(int, Context), taking the display metrics from resources
        // directly.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static float toPixels(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The view is needed only for its window token; with a null view nothing happens.
     */
    public static void hideKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context, View view) {
        // Focus is requested first because showSoftInput acts on the view that has focus;
        // SHOW_IMPLICIT marks the request as not explicitly asked for by the user.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void setMaxLength(EditText editText, int maxLength) {
        // setFilters replaces every filter the field had with this single length filter.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    // The callback hears the keyboard open and close over the activity's content view.
    public static void registerKeyboardCallback(Activity activity, KeyboardCallback callback) {
        // The content view's global layout callbacks let KeyboardVisibilityListener notice the
        // resize the keyboard causes.
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(content, callback));
    }

    public static void setupRootView(View root, Activity activity) {
        // Every touch on root hides the keyboard of whatever view holds focus at that moment.
        root.setOnTouchListener(new HideKeyboardTouchListener(activity));
    }

    // Hides the keyboard when the user touches outside the edited field.
    public static class HideKeyboardTouchListener implements View.OnTouchListener {
        public final Activity activity;

        public HideKeyboardTouchListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onTouch(View v, android.view.MotionEvent event) {
            // getCurrentFocus() may be null, in which case hideKeyboard does nothing; returning
            // false lets the touch continue to the view's own handling.
            hideKeyboard(activity, activity.getCurrentFocus());
            return false;
        }
    }

    public static void clickViewById(int viewId, Fragment fragment) {
        // Needs the fragment's view to exist and contain viewId; otherwise getView() or
        // findViewById returns null and the call throws NullPointerException.
        fragment.getView().findViewById(viewId).performClick();
    }

    public static void scrollToView(View view, Fragment fragment) {
        // Walks up the parents until a ScrollView is found; with none in the chain nothing
        // scrolls. The target is view.getTop(), the view's offset within its own direct parent.
        View parent = (View) view.getParent();
        while (parent != null && !(parent instanceof ScrollView)) {
            parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
        }
        if (parent != null) {
            ((ScrollView) parent).smoothScrollTo(0, view.getTop());
        }
    }

    // Collapses the view's height from the start to the end height; the listener hears the end.
    public static void animateHeight(final View view, int fromHeight, int toHeight, Animator.AnimatorListener listener) {
        // The height runs from fromHeight to toHeight over the animator's default duration, so it
        // collapses when toHeight is smaller and grows when it is larger, e.g. 400 to 0.
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        animator.addUpdateListener(new HeightUpdater(view));
        animator.addListener(listener);
        animator.start();
    }

    /**
     * Needs the view already attached with layout params; each frame writes the animated height
     * and reassigns the params so the view is laid out again.
     */
    public static class HeightUpdater implements ValueAnimator.AnimatorUpdateListener {
        public final View view;

        public HeightUpdater(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (Integer) animation.getAnimatedValue();
            view.setLayoutParams(params);
        }
    }

    // The background of a row in a grouped list: the last row has curved bottom corners, a
    // group of one all four.
    public static Drawable getListItemBackground(int position, int count, Context context) {
        // E.g. count 3: positions 0 and 1 get sharp corners and position 2 gets curved bottom
        // corners; count 1 gives position 0 all corners curved.
        int res = count == 1 ? R.drawable.transfer_to_contacts_all_corners_curved_row_bg
                : position == count - 1 ? R.drawable.transfer_to_contacts_bottom_corners_curved_row_bg
                : R.drawable.transfer_to_contacts_all_corners_sharp_row_bg;
        return context.getResources().getDrawable(res);
    }

    public static SpannableStringBuilder applyDefaultSpans(SpannableStringBuilder text, int start, int end, Object what) {
        // A null span object defaults to an underline over start to end; the same text is returned
        // for chaining.
        text.setSpan(what != null ? what : new UnderlineSpan(), start, end, 0);
        return text;
    }

    // Accessibility

    // The actions (e.g. 4096 scroll forward, 2048 scroll backward) are taken off the view.
    public static void applyAccessibilityActions(View view, Integer[] actions) {
        // Replaces any accessibility delegate the view already had.
        view.setAccessibilityDelegate(new RemovedActionsDelegate(actions));
    }

    public static class RemovedActionsDelegate extends View.AccessibilityDelegate {
        public final Integer[] actions;

        public RemovedActionsDelegate(Integer[] actions) {
            this.actions = actions;
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, android.view.accessibility.AccessibilityNodeInfo info) {
            // The default node info is built first so the actions exist, then the listed ones are
            // removed; AccessibilityAction equality compares ids, so the null label still matches.
            // A null entry in actions throws NullPointerException on unboxing.
            super.onInitializeAccessibilityNodeInfo(host, info);
            for (Integer action : actions) {
                info.removeAction(new android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction(action, null));
            }
        }
    }

    public static void setAccessibilityFocus(View view, Fragment fragment) {
        if (view != null) {
            // A focus event prompts accessibility services such as a screen reader to move to and
            // announce the view; a null view is ignored.
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    // Moves the accessibility focus to the view after the delay, if the fragment is still shown.
    public static void focusViewDelayed(final View view, long delayMillis, final Fragment fragment) {
        // Posted to the main looper whatever thread calls this, so the view is touched on the UI
        // thread; the runnable holds view and fragment until it runs.
        new Handler(Looper.getMainLooper()).postDelayed(new FocusRunnable(view, fragment), delayMillis);
    }

    public static class FocusRunnable implements Runnable {
        public final View view;
        public final Fragment fragment;

        public FocusRunnable(View view, Fragment fragment) {
            this.view = view;
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // isAdded() stays true for a fragment that is hidden but still attached, so focus is
            // still sent in that case.
            if (fragment.isAdded()) {
                setAccessibilityFocus(view, fragment);
            }
        }
    }

    // Fragments, dialogs and screens

    // The tag a screen's dialogs are shown under.
    public static String getDialogTitle(Activity activity) {
        // Nested activity classes appear with "$" in this name.
        return activity.getClass().getName();
    }

    public static void showMessageDialog(FragmentActivity activity, String title, String message) {
        // The dialog is added as an ordinary fragment over android.R.id.content with a back stack
        // entry, so Back removes it.
        SimpleDialogFragment dialog = SimpleDialogFragment.newInstance(getDialogTitle(activity), title, message);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(SimpleDialogFragment.class.getName());
        transaction.add(android.R.id.content, dialog, null);
        transaction.commit();
    }

    // Opens the full-screen details pager over a picture of the current screen, at the given item.
    public static void openItemDetails(Activity activity, ArrayList<? extends ZenItemHolder> items, int position, ZenItemType type, ZenItemCollection collection) {
        Intent intent = new Intent(activity, ZenActivity.class);
        // The screen is captured before the new activity starts, so the picture shows the current
        // screen; on a write failure the extra is "" and stringToBitmap turns that into null.
        intent.putExtra("BITMAP_KEY", captureToString(activity));
        intent.putParcelableArrayListExtra("dataList", items);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        // The collection may be null, as showZenItem passes it.
        intent.putExtra("zen_data_handler", collection);
        // Request code 2: the screens that open details read the pager's result under it.
        activity.startActivityForResult(intent, 2);
        // Called right after starting the activity so the fade animations replace the default
        // transition.
        activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    public static void showZenItem(Activity activity, ZenItemHolder item, ZenItemType type) {
        // A one-item list opened at position 0, without a collection.
        ArrayList<ZenItemHolder> items = new ArrayList<>();
        items.add(item);
        openItemDetails(activity, items, 0, type, null);
    }

    // The details page for one item. Pages built on ZenBaseFragment read the holder itself; the
    // others read the data it wraps.
    public static Fragment createFragment(ZenItemType type, ZenItemHolder item, int position) {
        Fragment fragment;
        // A null type throws NullPointerException at the switch; any type not listed throws
        // IllegalArgumentException.
        switch (type) {
            case TYPE_CHEQUE_WITHDRAWAL: fragment = new ChequeFragment(); break;
            case TYPE_CREDIT_CARD_TRANSACTION: fragment = new CreditCardFragment(); break;
            case TYPE_SECURITY_TRANSACTION: fragment = new ZenSecurityTransactionFragment(); break;
            case TYPE_TRANSFER: fragment = new ZenPayeeFragment(); break;
            case TYPE_PAPER: fragment = new PaperDetailFragment(); break;
            case TYPE_ORDER: fragment = new ZenOrderFragment(); break;
            case TYPE_CREDIT_CARD: fragment = new CreditCardZenFragment(); break;
            case TYPE_CREDIT_CARD_EXTERNAL: fragment = new ExternalCreditCardFragment(); break;
            case TYPE_DEPOSIT: fragment = new ZenDepositFragment(); break;
            case TYPE_CHEQUES_DEPOSIT: fragment = new DepositChequeFragment(); break;
            case TYPE_FUTURE_TRANSFER: fragment = new ObvaRoZenFragment(); break;
            case TYPE_ACCEPT_BRANCH_LOAN: fragment = new AcceptLoanZenFragment(); break;
            case TYPE_LOAN: fragment = new ZenLoanFragment(); break;
            default: throw new IllegalArgumentException("No details page for " + type);
        }
        Bundle args = new Bundle();
        // The details pages read the item under "ZEN_DATA_KEY" and its place in the pager under
        // "ZEN_POSITION_KEY".
        args.putParcelable("ZEN_DATA_KEY", item instanceof ZenTransactionData ? item : item.getParcelableData());
        args.putInt("ZEN_POSITION_KEY", position);
        fragment.setArguments(args);
        return fragment;
    }

    // Transfers lists

    // A transfers list failed: the screen's header shows the error.
    public static void showError(app.databinding.BaseActivity activity, NetworkResult result) {
        // Each call creates a new HeaderCallbacks bound to this activity to show the error.
        activity.new HeaderCallbacks().showFibiError(result);
    }

    // A transfers list arrived: it goes to the screen's fragment added under the tag, which tells
    // past transfers (history true) from coming ones itself.
    public static void showTransfersHistory(app.databinding.BaseActivity activity, TransfersHistoryData data, boolean history, String tag) {
        // The tag is the one the list fragment was added under, e.g. via addFragmentWithTag; a
        // missing fragment or one that isn't a listener gets nothing.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof TransfersHistoryRequest.TransfersHistoryListener) {
            ((TransfersHistoryRequest.TransfersHistoryListener) fragment).onSuccess(data);
        }
    }

    // Bitmaps. A bitmap handed between screens goes through a file, named by the returned path.

    public static String bitmapToString(Context context, Bitmap bitmap) {
        try {
            // createTempFile gives a unique name in the cache directory, so captures don't
            // overwrite each other. PNG is lossless, so the quality value has no effect; any
            // IOException yields "".
            File file = File.createTempFile("bitmap", ".png", context.getCacheDir());
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }

    public static Bitmap stringToBitmap(String path) {
        // Null and "" give null; decodeFile also returns null for a missing or unreadable file.
        return path == null || path.isEmpty() ? null : BitmapFactory.decodeFile(path);
    }

    public static Bitmap captureView(View view, int width, int height) {
        // Each side is at least 1 because createBitmap throws for a zero size, e.g. a view not yet
        // laid out gets a 1x1 bitmap; the view is drawn in its current state.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // A picture of the activity's screen, as the path of its file.
    public static String captureToString(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The decor view covers the whole window, so the picture includes everything drawn in it.
        return bitmapToString(activity, captureView(root, root.getWidth(), root.getHeight()));
    }

    // Saves a picture of the view (height by width pixels) in the app's pictures folder under the
    // given name; false when it can't be written.
    public static boolean checkScreenshot(Activity activity, String name, View view, int height, int width) {
        Bitmap bitmap = captureView(view, width, height);
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage isn't available.
        if (dir == null) {
            return false;
        }
        try {
            // A millisecond timestamp in the name, as in name_<millis>.png, keeps repeated saves
            // from replacing each other.
            FileOutputStream out = new FileOutputStream(new File(dir, name + "_" + System.currentTimeMillis() + ".png"));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // The image scaled to the screen's width, keeping its proportions.
    public static Bitmap scaleBitmap(Bitmap bitmap, Activity activity) {
        if (activity == null) {
            return null;
        }
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The long multiply avoids int overflow and the width floor of 1 avoids division by zero:
        // a 1000x500 image on a 1080-pixel screen becomes 1080x540.
        int height = (int) ((long) bitmap.getHeight() * width / Math.max(bitmap.getWidth(), 1));
        return Bitmap.createScaledBitmap(bitmap, width, Math.max(height, 1), true);
    }

    // A document the server sends as Base64 written to a PDF file; returns its path.
    public static String toPdfPath(String content) {
        try {
            // Requires the application instance to be set; the file gets a unique name in its
            // cache directory.
            File file = File.createTempFile("document", ".pdf", FibiApplication.instance.getCacheDir());
            FileOutputStream out = new FileOutputStream(file);
            // Invalid Base64 makes decode throw IllegalArgumentException, which this method does
            // not catch; only IOException gives null.
            out.write(Base64.decode(content, Base64.DEFAULT));
            out.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    // Device and server

    // A random id made on first use and kept in the app's preferences.
    public static String getUuid(Context context) {
        // Stored privately in the "device" preferences file, so the same id returns until the
        // app's data is cleared.
        android.content.SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // apply() writes in the background; the new id is returned at once without waiting for
            // the write.
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    /**
     * The shared service, null until the first getApi call builds it.
     */
    public static LeventApi leventApi;

    // The Retrofit service of the Levent API at ApiConfig.baseUrl, built on first use. Its
    // callbacks touch the screens' views, so they run on the main thread.
    public static synchronized LeventApi getApi(Context context) {
        // The method is synchronized on the class, so concurrent first calls build only one
        // service. The base url is read once, so later changes to ApiConfig.baseUrl don't affect
        // the cached service; Retrofit also requires it to end with "/".
        if (leventApi == null) {
            leventApi = new Retrofit.Builder()
                    .baseUrl(ApiConfig.baseUrl)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(LeventApi.class);
        }
        return leventApi;
    }

    // The result of an open-account response by its error's status: the status is the code's
    // position in ApiResultCode; null for a status it doesn't know.
    public static ApiResultCode getResultCode(BaseOpenAccountResponseData response) {
        if (response.error == null) {
            return ApiResultCode.SUCCESS;
        }
        int status = response.error.getStatus();
        ApiResultCode[] codes = ApiResultCode.values();
        // E.g. status 0 gives the first constant; a negative status or one equal to the number of
        // constants gives null.
        return status >= 0 && status < codes.length ? codes[status] : null;
    }

    // Permissions

    // True when every permission asked for was granted; an empty result (a cancelled request) is not.
    public static boolean areAllGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        // A single denied entry makes the whole result false.
        for (int result : grantResults) {
            if (result != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps the order of permissions; an empty array gives an empty list.
     */
    public static java.util.List<String> getUngrantedPermissions(Context context, String[] permissions) {
        java.util.List<String> ungranted = new ArrayList<>();
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                ungranted.add(permission);
            }
        }
        return ungranted;
    }

    // True when one of the permissions is still not granted.
    public static boolean isAnyDenied(Activity activity, String[] permissions) {
        return !getUngrantedPermissions(activity, permissions).isEmpty();
    }

    public static void callPhoneNumber(String phoneNumber, Activity activity) {
        // ACTION_CALL dials at once and needs the CALL_PHONE permission granted, or startActivity
        // throws SecurityException; the number goes into the "tel:" uri as given.
        activity.startActivity(new Intent(Intent.ACTION_CALL, android.net.Uri.parse("tel:" + phoneNumber)));
    }

    // Opens a navigation app at the given place.
    public static void navigateTo(Activity activity, Double latitude, Double longitude) {
        // The q parameter makes the map app mark the coordinates, e.g. "geo:0,0?q=1.5,2.5"; a null
        // coordinate appears as "null".
        activity.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("geo:0,0?q=" + latitude + "," + longitude)));
    }

    public static String formatAddress(String address, String city) {
        // Joined with a comma and a space, e.g. "street, city"; a null part shows as "null".
        return address + ", " + city;
    }

    // Files sent to the server travel as data urls: "data:<mime type>;base64,<data>".

    public static String toDataUrl(String data, String mimeType) {
        // The data must already be Base64, e.g. ("xyz", "image/png") gives
        // "data:image/png;base64,xyz".
        return "data:" + mimeType + ";base64," + data;
    }

    // The data of a data url, the text after the first ","; a text with no "," is returned whole.
    public static String getDataUrlData(String url) {
        // E.g. "data:image/png;base64,xyz" gives "xyz"; with no ",", indexOf returns -1 and the
        // substring starts at 0.
        return url == null ? null : url.substring(url.indexOf(',') + 1);
    }

    // The arrow shown by an instrument's change: down for a fall, up for a rise or no change.
    public static int getArrowResource(app.model.Instrument instrument) {
        // Leading spaces are trimmed before the sign check; a null or "0" change shows the up
        // arrow.
        boolean fall = instrument.percentChange != null && instrument.percentChange.trim().startsWith("-");
        return fall ? R.drawable.arrow_down_gto : R.drawable.arrow_up_gto;
    }

    // An instrument's change as shown: the percent with its sign.
    public static String getPercentText(app.model.Instrument instrument) {
        // A null change shows as "null%".
        return instrument.percentChange + "%";
    }

    // The media kind of a mime type; null for none.
    public static app.media.MediaType parseMediaType(String mimeType) {
        // Any image type maps to IMAGE, only "application/pdf" to PDF and any audio type to M4A;
        // everything else, video included, falls to DOC.
        if (mimeType == null) {
            return null;
        }
        if (mimeType.startsWith("image/")) {
            return app.media.MediaType.IMAGE;
        }
        if (mimeType.equals("application/pdf")) {
            return app.media.MediaType.PDF;
        }
        if (mimeType.startsWith("audio/")) {
            return app.media.MediaType.M4A;
        }
        return app.media.MediaType.DOC;
    }

    // Where the camera writes a picture: the given file name in the app's pictures folder.
    public static android.net.Uri getPictureUri(String fileName) {
        // Requires the application instance to be set; the uri is a plain file uri pointing into
        // the app's external pictures folder.
        return android.net.Uri.fromFile(new File(FibiApplication.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName));
    }


    // The greeting with the user's name that the login and menu screens show.
    public static String getGreeting(Context context, String name) {
        // The name fills the placeholder of the welcome string resource in the context's language.
        return context.getString(R.string.new_user_home_screen_welcome_title_name, name);
    }

}
