package app.intent;

import a.a.a.a.c_2;

import android.app.Activity;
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

import b.m.a.FragmentTransaction;
import b.m.a.Fragment;
import b.m.a.FragmentActivity;
import b.m.a.FragmentManager;
import b.q.A;

import app.creditcard.order.CreditCardConstants;
import app.creditcard.order.OrderCreditCardStep2Fragment;
import app.navigation.AmountFormatter;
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
import org.bouncycastle.pqc.crypto.xmss.DefaultXMSSMTOid;
import org.bouncycastle.util.Arrays;

import g.b.b.e_2;

import app.codec2.PayloadBuilder;
import app.task.TaskController;

import java.io.IOException;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * Shared static helpers for fragments, views, strings, charts and crypto providers.
 */
public class ViewUtils {

    public static FragmentActivity bindResourceToActivity(Fragment fragment, SpannableTextBuilder.SpanRange range, int size) {
        range.addAbsoluteSize(fragment.getResources(), size);
        // getActivity() returns null when the fragment is not attached, but the size span is
        // applied first regardless.
        return fragment.getActivity();
    }

    public static A getViewModelWithKey(FragmentActivity activity, Class modelClass, String message) {
        A viewModel = c_2.a(activity).a(modelClass);
        e_2.a(viewModel, message);
        return viewModel;
    }

    public static void addFragment(FragmentManager manager, String name, int containerId, Fragment fragment) {
        FragmentTransaction transaction = manager.a();
        transaction.a(name);
        transaction.a(containerId, fragment, null, 1);
        transaction.a();
    }

    public static FragmentTransaction beginFragmentTransaction(Fragment fragment) {
        // This throws NullPointerException if the fragment has no activity.
        return fragment.getActivity().getSupportFragmentManager().a();
    }

    public static Bundle bundleParcelable(String key, Parcelable value) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(key, value);
        return bundle;
    }

    public static double getPercentValue(PercentTextView view) {
        // The display text is parsed as an amount, so its format must be one AmountFormatter
        // accepts.
        return AmountFormatter.parseAmount(String.valueOf(view.getDisplayText()));
    }

    public static Application setHeaderTitle(Activity activity, int titleRes, FibiHeader header) {
        header.setTitle(activity.getString(titleRes));
        return activity.getApplication();
    }

    public static View inflateLayout(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    public static float mapValue(float value, float offset, float scale, float base) {
        // Linear remap. For example, value 5, offset 2, scale 3 and base 1 give (5 - 2) * 3 + 1 =
        // 10.
        return (value - offset) * scale + base;
    }

    public static int appendOhlcPoint(float close, IOhlcDataSeries series, Comparable x, Comparable open, Comparable high, Comparable low, int count, int increment) {
        // Argument order is x, open, high, low, close, with close taken last as a float and boxed.
        series.append(x, open, high, low, Float.valueOf(close));
        // The caller's running count is advanced by increment, and the series is not consulted.
        return count + increment;
    }

    public static int appendXyPoint(float y, XyDataSeries series, Comparable x, int count, int increment) {
        series.append(x, Float.valueOf(y));
        return count + increment;
    }

    public static ModifierGroup buildYAxisDragModifier(ModifierGroupBuilder.YAxisDragModifierBuilder builder, AxisDragModifierBase.AxisDragMode mode, boolean showTooltip) {
        // The drag mode applies to the Y axis modifier. The tooltip setting applies to the cursor
        // modifier added after it.
        return builder.withDragMode(mode).build().withCursorModifier().withShowTooltip(showTooltip).build().build();
    }

    public static ModifierGroupBuilder.YAxisDragModifierBuilder buildXAxisDragModifier(ModifierGroupBuilder.XAxisDragModifierBuilder builder, AxisDragModifierBase.AxisDragMode mode) {
        // The X axis drag modifier is finished here, and the returned builder is for the Y axis
        // modifier that follows.
        return builder.withDragMode(mode).build().withYAxisDragModifier();
    }

    public static PromiseFuture createReleasedPromise(V8Value value) {
        // The value is released before the new future exists, so the caller must not touch it
        // after this returns. The returned future is never tied to the released value.
        value.release();
        return new PromiseFuture<>();
    }

    public static int sumInts(int first, int second, int third, int fourth) {
        // Overflow wraps silently in int arithmetic.
        return first + second + third + fourth;
    }

    public static ASN1EncodableVector addSequenceToVector(ASN1EncodableVector elements, ASN1EncodableVector target) {
        // The returned vector is always new and empty, ready for the next group. Neither elements
        // nor target is cleared here.
        target.add(new DERSequence(elements));
        return new ASN1EncodableVector();
    }

    public static ASN1ObjectIdentifier internOid(String oid) {
        // intern() gives one shared instance for equal identifiers, so repeated calls with the
        // same dotted string return the same object.
        return new ASN1ObjectIdentifier(oid).intern();
    }

    public static ECFieldElement squareAndAdd(ECFieldElement element, ECFieldElement first, ECFieldElement second) {
        // This computes element squared plus first plus second in the field that element belongs
        // to.
        return element.square().add(first).add(second);
    }

    public static DERSequence appendAndWrapSequence(ASN1EncodableVector vector, ASN1Encodable encodable, ASN1EncodableVector sequenceVector) {
        // encodable goes into vector, but the sequence is built from sequenceVector. encodable
        // appears in the result only when both arguments are the same vector object.
        vector.add(encodable);
        return new DERSequence(sequenceVector);
    }

    public static Object executeJsFunction(V8Object object, String functionName, V8Array args, V8Value value) {
        // The call runs before any release. If it throws, neither args nor value is released, so
        // callers that need cleanup on failure must handle it themselves.
        Object result = MarshallingUtils.executeRaisingJSFunction(object, functionName, args);
        args.release();
        value.release();
        return result;
    }

    public static String appendViewText(RecyclerView view, StringBuilder builder) {
        builder.append(view.m());
        return builder.toString();
    }

    public static String appendStringResource(Fragment fragment, int resId, StringBuilder builder) {
        builder.append(fragment.getString(resId));
        return builder.toString();
    }

    public static String appendResourceWithSuffix(Fragment fragment, int resId, StringBuilder builder, String suffix) {
        builder.append(fragment.getResources().getString(resId));
        builder.append(suffix);
        return builder.toString();
    }

    public static String getRepositoryInfo(FibiApplication application, String message) {
        FibiDataRepository repository = application.getDataRepository();
        e_2.a(repository, message);
        return repository.getInfo();
    }

    public static String appendSequenceSize(ASN1Sequence sequence, StringBuilder builder) {
        builder.append(sequence.size());
        return builder.toString();
    }

    public static String appendTagNumber(ASN1TaggedObject object, StringBuilder builder) {
        builder.append(object.getTagNo());
        return builder.toString();
    }

    public static String appendErrorMessage(IOException e, StringBuilder builder) {
        // getMessage() may be null, and StringBuilder then appends the text "null" rather than
        // failing.
        builder.append(e.getMessage());
        return builder.toString();
    }

    public static String appendEnumName(Enum<?> value, StringBuilder builder, String first, String second) {
        builder.append(value.toString());
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendExceptionMessage(Exception e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    public static String appendClassName(Object object, StringBuilder builder) {
        builder.append(object.getClass().getName());
        return builder.toString();
    }

    public static String appendValueWithSuffix(Object value, StringBuilder builder, String suffix) {
        // value.toString() throws on null. appendObjectAndString appends "null" for the same
        // input.
        builder.append(value.toString());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The char is appended as a character, not as its numeric code.
     */
    public static String concatChar(String text, char suffix) {
        return text + suffix;
    }

    public static String concatInt(String text, int number) {
        return text + number;
    }

    /**
     * null for any argument appears as "null" in the result.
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
     * String.valueOf turns null into "null", so a null value counts as 4. For example, null with
     * extra 2 gives 6.
     */
    public static int measureLengthPlus(Object value, int extra) {
        return String.valueOf(value).length() + extra;
    }

    public static String appendIntAndString(StringBuilder builder, int number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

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

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder registerAlgorithmWithOid(ConfigurableProvider provider, String type, ASN1ObjectIdentifier oid, String className) {
        provider.addAlgorithm(type, oid, className);
        // Every register helper returns a new, empty builder. The provider call happens first, so
        // a failure there leaves the caller without one.
        return new StringBuilder();
    }

    public static StringBuilder registerAlgorithm(ConfigurableProvider provider, String key, String value) {
        provider.addAlgorithm(key, value);
        return new StringBuilder();
    }

    public static StringBuilder registerTwoAlgorithms(ConfigurableProvider provider, String firstKey, String firstValue, String secondKey, String secondValue) {
        provider.addAlgorithm(firstKey, firstValue);
        provider.addAlgorithm(secondKey, secondValue);
        return new StringBuilder();
    }

    public static StringBuilder registerAlgorithmFromBuilder(StringBuilder builder, Object value, ConfigurableProvider provider, String className) {
        builder.append(value);
        // The builder text, with value appended, becomes the algorithm name. The passed builder
        // keeps that text, and the caller gets a fresh one for the next entry.
        provider.addAlgorithm(builder.toString(), className);
        return new StringBuilder();
    }

    public static StringBuilder registerAlgorithmAndAppend(StringBuilder builder, Object value, ConfigurableProvider provider, String className, String prefix) {
        builder.append(value);
        provider.addAlgorithm(builder.toString(), className);
        // The fresh builder is already seeded with prefix, so the next name starts from it.
        return new StringBuilder().append(prefix);
    }

    public static StringBuilder registerAlgorithmFromParts(StringBuilder builder, String first, String second, ConfigurableProvider provider, String key) {
        builder.append(first);
        builder.append(second);
        // Here key is the name, and the concatenated parts become the value. This is the reverse
        // of registerAlgorithmFromBuilder, where the builder text is the name.
        provider.addAlgorithm(key, builder.toString());
        return new StringBuilder();
    }

    public static void putXmssOid(int oid, String name, Map map, Object key) {
        // An existing entry for key is overwritten.
        map.put(key, new DefaultXMSSMTOid(oid, name));
    }

    public static void setImageResource(Context context, int resId, ImageView view) {
        view.setImageDrawable(context.getResources().getDrawable(resId));
    }

    public static void setTextResource(Context context, int resId, TextView view) {
        // The text is resolved through context resources at call time, so it follows the current
        // locale and configuration.
        view.setText(context.getResources().getString(resId));
    }

    public static void setLinkableText(TextView view, String message) {
        e_2.a(view, message);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void setTextFromFragment(TextView view, String message, Fragment fragment, int resId) {
        e_2.a(view, message);
        view.setText(fragment.getString(resId));
    }

    public static void setTextColorFromResource(Fragment fragment, int colorRes, TextView view) {
        // The color is read from the fragment's resources, which requires the fragment to be
        // attached.
        view.setTextColor(fragment.getResources().getColor(colorRes));
    }

    public static void showToast(Fragment fragment, CharSequence text, int duration) {
        // The context is null once the fragment is detached.
        Toast.makeText(fragment.getContext(), text, duration).show();
    }

    public static void setFragmentArgument(Fragment fragment, String key, Parcelable value) {
        // Any existing arguments are replaced by an empty bundle before the key is written.
        fragment.setArguments(new Bundle());
        fragment.getArguments().putParcelable(key, value);
    }

    public static void removeFragment(FragmentActivity activity, Fragment fragment) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().a();
        transaction.d(fragment);
        transaction.a();
    }

    public static void addFragmentWithTag(FragmentManager manager, int containerId, Fragment fragment, String tag, int command) {
        FragmentTransaction transaction = manager.a();
        transaction.a(containerId, fragment, tag, command);
        transaction.a();
    }

    public static void setTouchListener(OrderCreditCardStep2Fragment fragment, CreditCardConstants constants, View view) {
        // The listener is an inner-class instance, so it keeps a reference to fragment for as long
        // as the view holds it.
        view.setOnTouchListener(fragment.new TouchListener(constants));
    }

    public static void resetAndSetOption(SpannableTextBuilder builder, int value) {
        // The underline and click span both cover the whole text built so far.
        SpannableTextBuilder.SpanRange range = builder.fullRange();
        range.addUnderline();
        range.addClickSpan(value);
    }

    public static void completeControlRequest(ControlRequestType type, PromiseFuture future) {
        // The future completes with a control response built for type alone, without further data.
        future.complete(InputOrControlResponse.createControlResponse(ControlRequest.create(type)));
    }

    public static SparseIntArray setBindingArrays(ViewDataBinding.IncludedLayouts includes, int index, String[] names, int[] indexes, int[] ids) {
        // The three arrays are stored at the same index, so index must be valid for layouts, b and
        // c alike. The returned SparseIntArray is always new and empty.
        includes.layouts[index] = names;
        includes.b[index] = indexes;
        includes.c[index] = ids;
        return new SparseIntArray();
    }

    // The second copy writes at, and the third copies, total - offset elements.
    public static void copyArrays(Object src1, int srcPos1, Object dest1, int destPos1, int length1, int total, int offset, Object src2, int srcPos2, Object dest2, int length2, Object src3, int srcPos3, Object dest3, int destPos3) {
        System.arraycopy(src1, srcPos1, dest1, destPos1, length1);
        // With total 10 and offset 4, src2's block lands at dest2[6] and src3 copies 6 elements.
        // If offset exceeds total, the position or length goes negative and arraycopy throws
        // IndexOutOfBoundsException. The first copy has already run by then.
        System.arraycopy(src2, srcPos2, dest2, total - offset, length2);
        System.arraycopy(src3, srcPos3, dest3, destPos3, total - offset);
    }

    public static A getViewModel(Fragment fragment, Class<?> modelClass) {
        return c_2.a(fragment.getActivity()).a(modelClass);
    }

    public static void addClassName(Object object, FragmentTransaction transaction) {
        // This uses the runtime class of object, so a subclass contributes its own name.
        transaction.a(object.getClass().getName());
    }

    public static void addFragmentWithClassName(Object object, FragmentTransaction transaction, int containerId, Fragment fragment) {
        transaction.a(containerId, fragment, object.getClass().getName());
    }

    public static void addCanonicalNameAndCommit(Class<?> type, FragmentTransaction transaction) {
        // getCanonicalName() is null for anonymous and local classes, unlike getName() used in
        // addClassName.
        transaction.a(type.getCanonicalName());
        transaction.a();
    }

    public static void setParcelableArgument(String key, Parcelable value, Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(key, value);
        fragment.setArguments(bundle);
    }

    public static void setParcelableAndBooleanArguments(String parcelableKey, Parcelable value, String booleanKey, boolean flag, Fragment fragment) {
        Bundle bundle = new Bundle();
        // The flag is stored alongside the parcelable in one new bundle, which replaces any
        // earlier arguments.
        bundle.putParcelable(parcelableKey, value);
        bundle.putBoolean(booleanKey, flag);
        fragment.setArguments(bundle);
    }

    public static void setStringArgument(String key, String value, Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        fragment.setArguments(bundle);
    }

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

    public static void addTaggedObject(boolean explicit, int tagNo, ASN1Encodable encodable, ASN1EncodableVector vector) {
        // With explicit false, the tag replaces the inner encoding's own tag.
        vector.add(new DERTaggedObject(explicit, tagNo, encodable));
    }

    // Compares the given name with a string decoded by PayloadBuilder.
    public static boolean matchesEncodedName(int first, char ch, int second, String name) {
        // equals is called on name, so a null name throws NullPointerException. intern() does not
        // change the outcome of equals.
        return name.equals(PayloadBuilder.decodeString(first, ch, second).intern());
    }

    public static boolean getBooleanExtra2(Fragment fragment, String key, boolean defaultValue) {
        // This needs an attached fragment. defaultValue is returned when the intent lacks key.
        return fragment.getActivity().getIntent().getBooleanExtra(key, defaultValue);
    }

    public static boolean checkAndClose(app.config.DeviceReporter.Result result, app.request3.PageLoader loader, TaskController controller) {
        // The loader gets the status from result. The return value depends only on controller's
        // result, not on result.
        loader.setStatus(result.getStatus());
        return controller.getResult().isSuccessful();
    }

    public static long combineLongs(long first, long factor, long second, long third) {
        // For example, first 3, factor 1000, second 20 and third 1 give 3021. Overflow wraps
        // silently in long arithmetic.
        return first * factor + second + third;
    }

    public static byte[] getOctetStringAt(ASN1Sequence sequence, int index) {
        // The bytes are cloned, so writes to the returned array do not reach the array held by the
        // octet string. The element at index must be an octet string, or getInstance rejects it.
        return Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(index)).getOctets());
    }

    public static void setTextFromResources(TextView view, String message, Fragment fragment, int resId) {
        e_2.a(view, message);
        view.setText(fragment.getResources().getString(resId));
    }

    public static void setEmptyArguments(Fragment fragment) {
        fragment.setArguments(new Bundle());
    }

    public static void setTextFromResource(Fragment fragment, int resId, TextView view) {
        view.setText(fragment.getResources().getString(resId));
    }

    public static Bundle bundleTwoStrings(String firstKey, String firstValue, String secondKey, String secondValue) {
        Bundle bundle = new Bundle();
        // If the two keys are equal, the second value overwrites the first.
        bundle.putString(firstKey, firstValue);
        bundle.putString(secondKey, secondValue);
        return bundle;
    }

    public static void appendStringAndSuffix(Fragment fragment, int resId, StringBuilder builder, String suffix) {
        builder.append(fragment.getString(resId));
        builder.append(suffix);
    }

    public static String appendExceptionString(Exception e, StringBuilder builder) {
        builder.append(e.toString());
        return builder.toString();
    }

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

    public static void addAlgorithmFromBuilder(StringBuilder builder, Object value, ConfigurableProvider provider, String className) {
        builder.append(value);
        provider.addAlgorithm(builder.toString(), className);
    }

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

}
