/*
 * Shows a list of FAQ entries, either for one category named in the launch intent or for every
 * entry when no category is given, and reacts to taps on them. restoreState sets up the layout and
 * list, picks the category, and calls buildAdapter, which maps the category title to an
 * FAQCategory and asks FAQUtil for the matching list. A tap opens a detail screen when the entry
 * has an answer text, or otherwise opens the entry's link URL. Every method also steps the shared
 * static counters stateA and counterB, and several throw on a parity result.
 */
package com.velberen.credittracker.faq.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.compose.ui.platform.ComposeView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.faq.FAQCategory;
import com.velberen.credittracker.faq.data.adapter.FAQAdapter;
import com.velberen.credittracker.faq.util.FAQUtil;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

import internal.DecodeCursor;
import internal.ReflectionCache;

import org.parceler.Parcels;

@AndroidEntryPoint
public class FAQActivity extends Hilt_FAQActivity implements AdapterView.OnItemClickListener  {

    /**
     * Title of the chosen category, read from the intent or defaulted to a string resource; null
     * when the activity shows all entries.
     */
    private String categoryName;
    /**
     * Backs both the list view and onItemClick, which reads the tapped entry from it by position,
     * so it must be set before the click listener is attached.
     */
    protected FAQAdapter adapter;
   
    ListView listView; 

    public FAQActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        super();
    }
   
   
    /**
     * Builds the whole screen. Edge-to-edge is enabled before setContentView so the inset views
     * found afterwards see transparent system bars, and every throwable, checked or not, is
     * rethrown unchanged through sneakyThrow.
     */
    @Override
    public void restoreState(final Bundle savedInstanceState) {
        try {
            int counterStep = stateA + 103;
            counterB = counterStep % 128;
            super.restoreState(savedInstanceState);
            EdgeToEdge.enable(this, SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT));
            setContentView(getLayoutId());
            final ComposeView headerComposeView = findViewById(R.id.removeOnConfigurationChangedListener);
            setComposeView(headerComposeView);
            Utils.dispatch(new Object[]{getTopInsetView(), getBottomInsetView()}, -1499455171, 1499455181,
                    (int) System.currentTimeMillis());
            listView = (ListView) findViewById(R.id.WindowDecorActionBar1);

            Intent intent = getIntent();

            char[] keyBuffer = {};
            Object[] decodedKey = new Object[1];
            // View.getDefaultSize(0, 0) returns 0 here, so decode is asked for a 16-character key.
            decode(View.getDefaultSize(0, 0) + 16, keyBuffer, decodedKey);
            String faqCategoryKey = ((String) decodedKey[0]).intern();
       
            // The presence of this extra alone decides between one category and all entries; an
            // extra present with a null value still takes this branch.
            if (intent.hasExtra(faqCategoryKey)) {
                Bundle extras = intent.getExtras();
                // substring(0, 1).length() is 1 for any non-empty resource string, giving a length
                // of 16, the same length as the key above.
                int extraKeyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132018648)
                        .substring(0, 1).length() + 15;
                char[] extraKeyBuffer = {};
                Object[] decodedExtraKey = new Object[1];
                decode(extraKeyLength, extraKeyBuffer, decodedExtraKey);
                categoryName = extras.getString(((String) decodedExtraKey[0]).intern());
                // A missing category string falls back to a fixed title, which keeps buildAdapter
                // from calling equals on null.
                if (categoryName == null) {
                    categoryName = getString(R.string.setMenu);
                }
                setScreenTitle(categoryName);
                adapter = buildAdapter(categoryName);
                counterStep = stateA + 47;
                counterB = counterStep % 128;
            } else { // No category is specified in the intent
                // show all FAQs
                setScreenTitle(getString(R.string.setTextAppearance));
                // Retrieve all FAQs from the FAQUtil
                List allFaqList = (List) FAQUtil.dispatch(new Object[]{this}, 1874931107, -1874931107,
                        (int) System.currentTimeMillis());
           
                adapter = new FAQAdapter(this, allFaqList);
                AnalyticsWrapper.trackStringResource(R.string.BiometricManagerApi30Impl);
            }

            // Both branches have assigned adapter by this point, so the list and the click
            // listener always get a non-null adapter.
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
   
    /**
     * Returns the FAQ list layout. When stateA + 111 is even, meaning stateA is odd, it throws
     * NullPointerException instead.
     */
    protected int getLayoutId() {
        int counterStep = stateA + 111;
        counterB = counterStep % 128;
        if (counterStep % 2 == 0) {
            throw new NullPointerException();
        }
        int layoutId = R.layout.MediaBrowserCompatSearchResultReceiver;
        counterStep = stateA + 85;
        counterB = counterStep % 128;
        return layoutId;
    }
   
    /**
     * Compares categoryName with eight category titles from string resources in order and takes
     * the first match. Seven of the matches also log an analytics event, and SCORE_IMPROVEMENT
     * does not. Any other title leaves faqCategory null, and that null is still passed to FAQUtil.
     * categoryName must not be null.
     */
    protected FAQAdapter buildAdapter(final String categoryName) {
        FAQCategory faqCategory;
       
        if(categoryName.equals(getString(R.string.TorchControl))){
            int counterStep = stateA + 37;
            counterB = counterStep % 128;
            // stateA + 37 is even when stateA is odd, and then the event is tracked with an extra
            // one-element entry array; otherwise it is tracked with the resource alone.
            if (counterStep % 2 == 0) {
                AnalyticsWrapper.trackStringResource(R.string.BiometricViewModel,
                        new AbstractMap.SimpleEntry[1]);
            } else {
                AnalyticsWrapper.trackStringResource(R.string.BiometricViewModel);
            }
            faqCategory = FAQCategory.MY_CREDIT_SCORE;
        }else if(categoryName.equals(getString(R.string.SupportedSurfaceCombinationFeatureSettings))){
            int counterStep = stateA + 43;
            counterB = counterStep % 128;
            AnalyticsWrapper.trackStringResource(R.string.BiometricPromptAuthenticationCallback);
            faqCategory = FAQCategory.MY_CREDIT_INFO;  
        }else if(categoryName.equals(getString(R.string.AppCompatSpinner2))){
            AnalyticsWrapper.trackStringResource(R.string.BiometricManagerInjector);
            faqCategory = FAQCategory.HOW_CREDITWISE_WORKS;
        }else if(categoryName.equals(getString(R.string.access501))){
            AnalyticsWrapper.trackStringResource(R.string.ActionBarOverlayLayout3);
            faqCategory = FAQCategory.HOW_DSR_WORKS;
            // This branch and the MY_ALERTS-after branch write stateA from counterB, the reverse
            // of the other methods. For example, counterB 50 gives (50 + 89) % 128 = 11.
            int counterStep = counterB + 89;
            stateA = counterStep % 128;
        }else if(categoryName.equals(getString(R.string.ProcessingCaptureSession1))){
            AnalyticsWrapper.trackStringResource(R.string.BiometricPrompt);
            faqCategory = FAQCategory.MY_ACCOUNT;
        }else if(categoryName.equals(getString(R.string.SupportedSurfaceCombinationExternalSyntheticLambda0))){
            AnalyticsWrapper.trackStringResource(R.string.BiometricPromptPromptInfo);
            faqCategory = FAQCategory.MY_ALERTS;
        }else if(categoryName.equals(getString(R.string.MediaBrowserCompatApi23))){
            int counterStep = counterB + 87;
            stateA = counterStep % 128;
            AnalyticsWrapper.trackStringResource(R.string.BiometricPromptAuthenticationResult);
            faqCategory = FAQCategory.INFO_ACCURACY;
        }else if(categoryName.equals(getString(R.string.ImageProcessorResponse))){
            faqCategory = FAQCategory.SCORE_IMPROVEMENT;
        }else {
            faqCategory = null;
        }
       

        // The list is fetched with this activity and the chosen category, which may be null, and
        // passed as is to the adapter.
        List faqList = (List) FAQUtil.dispatch(new Object[]{this, faqCategory}, 454413439, -454413438,
                (int) System.currentTimeMillis());
       
        return new FAQAdapter(this, faqList);
       
    }
   
    /**
     * Chooses the action from the tapped entry: a non-empty answer text wins and opens the detail
     * screen, a non-empty link URL is used only when the answer is empty, and nothing happens when
     * both are empty.
     */
    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        try {
            int counterStep = stateA + 95;
            counterB = counterStep % 128;
            if (!adapter.getItem(position).getAnswer().toString().isEmpty()) {
                Intent intent = createDetailIntent();
                // The key length is derived from the app's target SDK level minus 30, so it
                // changes with the build's target setting.
                int titleKeyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 30;
                char[] titleKeyBuffer = {};
                Object[] decodedTitleKey = new Object[1];
                decode(titleKeyLength, titleKeyBuffer, decodedTitleKey);
                intent.putExtra(((String) decodedTitleKey[0]).intern(),
                        this.getString(R.string.ComponentActivitydefaultViewModelProviderFactory2));
                // This length comes from the code point at index 26 of the package name minus 89,
                // so the package name must be at least 27 characters long or codePointAt throws.
                int itemKeyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(26) - 89;
                char[] itemKeyBuffer = {};
                Object[] decodedItemKey = new Object[1];
                decode(itemKeyLength, itemKeyBuffer, decodedItemKey);
                // The tapped entry is wrapped with Parcels so the detail screen can receive it as
                // a Parcelable extra.
                intent.putExtra(((String) decodedItemKey[0]).intern(), Parcels.wrap(adapter.getItem(position)));

                startActivity(intent);
            } else if (!adapter.getItem(position).getAnswerLinkUrl().isEmpty()) {
                int actionLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 9;
                char[] actionBuffer = {};
                Object[] decodedAction = new Object[1];
                decode(actionLength, actionBuffer, decodedAction);
                final String action = ((String) decodedAction[0]).intern();
                Intent link = new Intent(action);
                // The URL is parsed as given, with no check of its scheme; if no activity can
                // handle the intent, startActivity throws.
                link.setData(Uri.parse(adapter.getItem(position).getAnswerLinkUrl()));
           
                startActivity(link);
                counterStep = stateA + 113;
                counterB = counterStep % 128;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds an explicit intent for FAQDetailActivity. It throws NullPointerException when stateA
     * + 85 is even, before the intent is returned.
     */
    protected Intent createDetailIntent() {
        Intent intent = new Intent(this, FAQDetailActivity.class);
        int counterStep = stateA + 85;
        counterB = counterStep % 128;
        if (counterStep % 2 == 0) {
            throw new NullPointerException();
        }
        return intent;
    }

   
// Control-flow state counters; some branches depend on their parity.
private static int counterA = 0;
private static int stateB = 1;
private static int stateA = 0;
private static int counterB = 1;

    // Key characters for decode(), set by initKeyChars()
    private static char keyCharA;
    private static char keyCharB;
    private static char keyCharC;
    private static char keyCharD;

    static {
        // initKeyChars must run first, because decode reads the four key characters on every
        // round. The Color and ViewConfiguration results are discarded.
        initKeyChars();
        Color.rgb(0, 0, 0);
        ViewConfiguration.getWindowTouchSlop();
        int counterStep = stateA + 87;
        counterB = counterStep % 128;
    }

    /**
     * Returns true or throws, depending on the counters. With stateA 0, counterB becomes 1 and
     * counterStep 38, which is even, so it returns true and leaves stateA at 38. An odd
     * counterStep throws NullPointerException.
     */
    @Override
    public final boolean isUpdateRequired() { 
        boolean isBackEnabled = true;
        counterB = (stateA + 1) % 128;
        int counterStep = counterB + 37;
        stateA = counterStep % 128;
        if ((counterStep % 2) != 0)
        {
            throw new NullPointerException();
        }
        else
        {
            return isBackEnabled;
        }
    }
  
  
    private static final byte[] encodedBytes10 = {};

    private static final int rotationKey = 29;
 
    /**
     * Fills Value[0] with a string built from Buffer. Characters are taken two at a time and mixed
     * over 16 rounds using the key characters and two reflectively resolved methods. The result is
     * truncated to n characters, so n must not exceed Buffer.length. Buffer must have even length,
     * because each pass reads index value + 1.
     */
    private static void decode(int n, char[] Buffer, Object[] Value) {
        try {
            char localChar3, localChar2;
            DecodeCursor localK = new DecodeCursor();
            char[] characterBuffer = new char[Buffer.length];

            localK.value = 0;
            char[] characterPair = new char[2]; 

            while (localK.value < Buffer.length) 
            {   
                stateB = (counterA + 23) % 128;

                characterPair[0] = Buffer[localK.value]; 
                characterPair[1] = Buffer[localK.value + 1];

                // The round constant starts at 58224 and drops by 40503 each round, so after the
                // first round it is 17721. The int keeps going negative over the 16 rounds.
                int encodedValue = 58224;
                int roundCount = 0;

                try {

                    while (roundCount < 16) {
                        stateB = (counterA + 53) % 128;

                        int operandA = characterPair[1];
                        int operandB = characterPair[0];

                        int mixedOperand = operandB + encodedValue;
                        int shiftedOperand = operandB << 4;                   
                        int normalizedOperand = (int) (keyCharD ^ 0x234a556318e91bf6L);
                        int combinedOperand = shiftedOperand + (char) normalizedOperand;

                        mixedOperand = mixedOperand ^ combinedOperand;

                        int finalOperand = operandB >>> 5;
                        int encryptedOperand = keyCharC;

                        // The round method is looked up in the cache by id and resolved only on a
                        // miss. The same id and arguments are used in both half-rounds, so both
                        // call the same method.
                        Object roundMethod = ReflectionCache.getCachedMethod(-20413153);
                        if (roundMethod == null) {
                            int methodIndex = ExpandableListView.getPackedPositionType(0L) + 35;
                            int methodOffset = View.resolveSizeAndState(0, 0, 0) + 695;
                            char methodKey = (char) (ImageFormat.getBitsPerPixel(0) + 10529);
                            byte nameSeed = (byte) 0;
                            byte nameLength = (byte) (nameSeed + 1);
                            roundMethod = ReflectionCache.resolveMethod(methodIndex, methodOffset, methodKey, 436327759,
                                    false, decryptString(nameSeed, nameLength, (byte) (nameLength - 1)),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        localChar2 = (Character) ((Method) roundMethod).invoke(
                                null, operandA, mixedOperand, finalOperand, encryptedOperand);

                        characterPair[1] = localChar2;

                        int subtractedOperand = localChar2 + encodedValue;
                        int shiftedPart = localChar2 << 4;
                        int xoredPart = (int) (keyCharA ^ 0x234a556318e91bf6L);
                        int additionResult = shiftedPart + (char) xoredPart;
                        encodedValue -= 40503;
                        subtractedOperand ^= additionResult;

                        int rightShifted = localChar2 >>> 5;

                        int typeMask = keyCharB;

                        roundMethod = ReflectionCache.getCachedMethod(-20413153);
                        if (roundMethod == null) {
                            int methodIndex = View.resolveSize(0, 0) + 35;
                            int methodOffset = 695 - View.resolveSize(0, 0);
                            char methodKey = (char) (10528 - (ViewConfiguration.getTapTimeout() >> 16));
                            byte nameSeed = (byte) 0;
                            byte nameLength = (byte) (nameSeed + 1);
                            roundMethod = ReflectionCache.resolveMethod(methodIndex, methodOffset, methodKey, 436327759,
                                    false, decryptString(nameSeed, nameLength, (byte) (nameLength - 1)),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // The second half-round updates the first character from the new second
                        // character, so the two halves must run in this order.
                        localChar3 = (Character) ((Method) roundMethod)
                                .invoke(null, (int) characterPair[0], subtractedOperand, rightShifted, typeMask);
                            
                        characterPair[0] = localChar3;
                        roundCount += 1;
                    }
                }
                catch (Throwable except){
                    // Reflective calls wrap thrown exceptions in InvocationTargetException, so the
                    // cause is rethrown to surface the underlying error.
                    Throwable cause = except.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw except;
                }

                characterBuffer[localK.value] = characterPair[0];
                characterBuffer[localK.value + 1] = characterPair[1];

                try {
                    Object advanceMethod = ReflectionCache.getCachedMethod(180711233);
                    if (advanceMethod == null) {
                        int methodIndex = TextUtils.indexOf("", "") + 25;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int methodOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1809;
                        char methodKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                        byte nameSeed = (byte) 0;
                        byte nameLength = nameSeed;
                        advanceMethod = ReflectionCache.resolveMethod(methodIndex, methodOffset, methodKey, -301187311,
                                false, decryptString(nameSeed, nameLength, nameLength),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, localK, localK);
                } 
                catch (Throwable except) {
                    Throwable cause = except.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw except;
                }   
            }
            // Only the first n characters of the mixed buffer form the result.
            Value[0] = new String(characterBuffer, 0, n);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sets the four key characters read by decode. Its results depend on these exact values, so
     * changing any of them changes every decoded key.
     */
    static void initKeyChars() {
            keyCharA = '\u2604';
            keyCharB = '\ud6d3';
            keyCharD = '\u77e4';
            keyCharC = '\u3e80';
    }

    /**
     * Builds a byte array of length 1 - 2 * screenWidth. Each byte is a running value that has the
     * next encoded byte subtracted from it, and the bytes are turned into a string with a zero
     * high byte. With screenWidth 0, as decode passes, the loop stores one byte and returns at
     * once without reading encodedBytes.
     */
    private static String decryptString(byte startIndex, short decryptionKey, int screenWidth) {
    int decryptedChar = 99 - decryptionKey;

    byte[] encodedBytes = encodedBytes10;
    int byteIndex = 3 - startIndex * 3;

    int doubledLength = screenWidth * 2;
    // The array size is positive only when screenWidth is zero or negative; a positive screenWidth
    // makes the size negative and the allocation throws.
    byte utf8String[] = new byte[1 - doubledLength];
    int arraySize = 0 - doubledLength;
    int i = 0;

    if (encodedBytes == null) {
        decryptedChar = byteIndex + -decryptedChar;
    }

    while (true) {
        utf8String[i] = (byte) decryptedChar;
        byteIndex++;
        if (i == arraySize) {
            return new String(utf8String, 0);
        }
        byte encodedByte = encodedBytes[byteIndex];
        i += 1;
        decryptedChar += -encodedByte;
    }
}  

    /**
     * Rethrows any throwable, checked or not, without wrapping it, by casting it to the inferred
     * type parameter. It never returns normally; the RuntimeException return type only lets
     * callers write throw sneakyThrow(...) so the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
