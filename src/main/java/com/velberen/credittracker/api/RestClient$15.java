/*
 * Handles the result of an enrollment verification request. On success, onResponse packs the
 * stored ApiCallback and the Retrofit response into a VoidDispatchRunnable and posts it to
 * RestClient.mainHandler, so the handoff runs on that handler's thread. On failure, onFailure
 * hands the callback and the throwable to RestClient.dispatch. The static dispatch and access$1100
 * both end in deliverResponse, which wraps the response in an ApiResponse and calls onSuccess. Two
 * static counters shared by every instance are advanced modulo 128 around each of these calls.
 */
package com.velberen.credittracker.api;

import android.os.Handler;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$15 implements Callback<EnrollmentVerificationResponse> {
   /**
    * Shared by every instance and every callback; each update stores a value reduced modulo 128,
    * and the two counters are written crosswise from each other.
    */
   private static int sequence;
   private static int sequenceIndex = 1;
   private RestClient client;
   /**
    * Receives the outcome: deliverResponse calls onSuccess on it, and onFailure passes it to
    * RestClient.dispatch.
    */
   private ApiCallback callback;

   /**
    * selector, offset and seed are ignored, so every call ends in deliverResponse; args must hold
    * an ApiCallback at index 0 and a Retrofit Response at index 1, and the result is always null.
    */
   public static Object dispatch(Object[] args, int selector, int offset, int seed) {
      return deliverResponse(args);
   }

   RestClient$15(RestClient client, ApiCallback callback) {
      super();
      this.client = client;
      this.callback = callback;
   }

   @Override
   public void onResponse(Call<EnrollmentVerificationResponse> call, Response<EnrollmentVerificationResponse> response) {
      int ignored = 2 % 2;
      // Handler.post only queues the runnable on the handler's looper, so the callback never runs
      // inside this Retrofit callback.
      Handler handler = RestClient.mainHandler;
      // The task captures the callback and the raw response; neither is read here before posting.
      VoidDispatchRunnable task = new VoidDispatchRunnable(this.callback, response);
      // Opaque predicate on the identity hash; a true result triggers a division by zero.
      int hash = System.identityHashCode(this);
      int hashAndKey = 0x7e5f76bc & hash;
      int hashXorKey = ~hashAndKey & (0x7e5f76bc | hash);
      int neither = ~(hashAndKey & hashXorKey | hashXorKey ^ hashAndKey);
      int scaled = (neither & 0x4144220 | 0x4144220 ^ neither) * -756;
      int offsetXor = 0x5c5c5c2c ^ scaled;
      int offsetCarry = (scaled & 0x5c5c5c2c) << 1;
      int offsetSum = ((offsetXor | offsetCarry) << 1) - (offsetCarry ^ offsetXor);
      int inverted = ~hash;
      int invertedAndKey = 0x7e5f76bc & inverted;
      int invertedXorKey = (inverted | 0x7e5f76bc) & ~invertedAndKey;
      int weighted = (invertedXorKey & invertedAndKey | invertedXorKey ^ invertedAndKey) * 756;
      int sumCarry = (offsetSum ^ weighted | offsetSum & weighted) << 1;
      int sumNegated = -(weighted & ~offsetSum | ~weighted & offsetSum);
      int threshold = ((sumCarry | sumNegated) << 1) - (sumNegated ^ sumCarry);
      int otherHash = System.identityHashCode(this);
      int hashOrMask = otherHash ^ 0x452806 | otherHash & 0x452806;
      int maskXor = hashOrMask ^ 0x862881c1;
      int maskAnd = hashOrMask & 0x862881c1;
      int maskScaled = (maskAnd & maskXor | maskXor ^ maskAnd) * 614;
      int partXor = 0x182513a5 ^ maskScaled;
      int partCarry = -(-((maskScaled & 0x182513a5) << 1));
      int otherInverted = ~otherHash;
      int otherInvertedCopy = ~otherHash;
      int allInverted = (otherInvertedCopy | otherHash) & otherInverted;
      int allOrMask = allInverted & 0xa73a87c9 | 0xa73a87c9 ^ allInverted;
      int complement = (allOrMask | ~allOrMask) & ~allOrMask;
      int complementOrMask = 0x452806 & complement | (~0x452806 & complement | ~complement & 0x452806);
      int invertedSelect = 0x21572e0e & otherInverted | ~otherInverted & 0xdea8d1f1;
      int invertedAndMask = otherInverted & 0xdea8d1f1;
      int invertedNeither = ~(invertedAndMask & invertedSelect | invertedSelect ^ invertedAndMask);
      int combinedXor = ~invertedNeither & complementOrMask | ~complementOrMask & invertedNeither;
      int combinedAnd = complementOrMask & invertedNeither;
      int partialSum = (partXor & partCarry) + (partCarry | partXor) - ~-(-((combinedAnd & combinedXor | combinedXor ^ combinedAnd) * -1228)) - 1;
      int copyAndMask = 0xa77fafcf & otherInvertedCopy;
      int copyXorMask = (0xa77fafcf | otherInvertedCopy) & ~copyAndMask;
      int copyNeither = ~(copyXorMask & copyAndMask | copyXorMask ^ copyAndMask);
      int thirdInverted = ~otherHash;
      int thirdSelect = thirdInverted & 0xa73a87c9 | ~thirdInverted & 0x58c57836;
      int thirdAndMask = thirdInverted & 0x58c57836;
      int thirdOr = thirdAndMask & thirdSelect | thirdSelect ^ thirdAndMask;
      int thirdXor = thirdOr ^ 0xdea8d1f1;
      int thirdAnd = thirdOr & 0xdea8d1f1;
      int thirdNeither = ~(thirdAnd & thirdXor | thirdXor ^ thirdAnd);
      int finalScaled = -(-((thirdNeither & copyNeither | (~thirdNeither & copyNeither | ~copyNeither & thirdNeither)) * 614));
      int finalXor = partialSum ^ finalScaled;
      int finalCarry = (finalScaled & partialSum) << 1;
      // The task is posted before the comparison below, so delivery is queued whatever that
      // comparison yields.
      handler.post(task);
      if (threshold > ((finalXor | finalCarry) << 1) - (finalCarry ^ finalXor)) {
         int trap = 42 / 0;
      }
      int current = sequence;
      int low = current & 0x6d;
      int mixed = current ^ 0x6d | low;
      // Equals current + 109: with low = current & 0x6d and mixed = current | 0x6d, twice the OR
      // minus the XOR is the plain sum. For example, sequence 0 gives 109, which is stored in
      // sequenceIndex.
      int next = ((low | mixed) << 1) - (mixed ^ low);
      sequenceIndex = next % 128;
      if (next % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
   }

   @Override
   public void onFailure(Call<EnrollmentVerificationResponse> call, Throwable e) {
      int ignored = 2 % 2;
      // Opaque predicate on the identity hash; a true result ends in a null dereference.
      int hash = System.identityHashCode(this);
      int inverted = ~hash;
      int selected = 0x84f3cb7a & inverted | 0x7b0c3485 & hash;
      int hashAndKey = hash & 0x84f3cb7a;
      int neither = ~(hashAndKey & selected | selected ^ hashAndKey);
      int neitherAndMask = 0xc1527f67 & neither;
      int neitherXorMask = (neither | 0xc1527f67) & ~neitherAndMask;
      int scaled = -(-((neitherXorMask & neitherAndMask | neitherXorMask ^ neitherAndMask) * 56));
      int shifted = (0xe6e5e9a9 & scaled) + (scaled | 0xe6e5e9a9);
      int shiftedAndMask = shifted & 0x4d5fe400;
      int partialSum = shiftedAndMask - ~-(-(0x4d5fe400 ^ shifted | shiftedAndMask)) - 1;
      int invertedNeither = ~(inverted ^ 0xc1527f67 | inverted & 0xc1527f67);
      int invertedAndKey = 0x84f3cb7a & invertedNeither;
      int invertedXorKey = (invertedNeither | 0x84f3cb7a) & ~invertedAndKey;
      int weighted = -(-((invertedXorKey & invertedAndKey | invertedXorKey ^ invertedAndKey) * 56));
      int threshold = ((partialSum | weighted) << 1) - (weighted ^ partialSum);
      int otherHash = System.identityHashCode(this);
      int hashXorMask = 0x55dffaa5 ^ otherHash;
      int otherInverted = ~otherHash;
      int hashAndMask = 0x55dffaa5 & otherHash;
      int hashNeither = ~(hashXorMask & hashAndMask | hashXorMask ^ hashAndMask);
      int neitherAndSalt = 0x51c5225 & hashNeither;
      int neitherXorSalt = (hashNeither | 0x51c5225) & ~neitherAndSalt;
      int firstTerm = 2094952690 - ~((neitherXorSalt & neitherAndSalt | neitherXorSalt ^ neitherAndSalt) * -476);
      int mixedSelect = 0x55dffaa5 & otherInverted | 0xaa20055a & otherHash;
      int mixedAndMask = 0x55dffaa5 & otherHash;
      int secondTerm = -(-(~(mixedAndMask & mixedSelect | mixedSelect ^ mixedAndMask) * 952));
      int termSum = ((firstTerm ^ secondTerm | firstTerm & secondTerm) << 1) - (secondTerm & ~firstTerm | ~secondTerm & firstTerm);
      int allInverted = (otherHash | otherInverted) & ~otherHash;
      int invertedXorSalt = 0x59e52a5 ^ allInverted;
      int invertedAndSalt = allInverted & 0x59e52a5;
      int invertedOrSalt = invertedAndSalt & invertedXorSalt | invertedXorSalt ^ invertedAndSalt;
      int orAndMask = invertedOrSalt & 0x555dfa25;
      int orXorMask = (invertedOrSalt | 0x555dfa25) & ~orAndMask;
      int thirdTerm = ~(orXorMask & orAndMask | orXorMask ^ orAndMask) * 476;
      int termAnd = termSum & thirdTerm;
      // The callback goes first and the throwable second, the order in which RestClient.dispatch
      // receives them here.
      Object[] args = {this.callback, e};
      if (threshold > termAnd - ~(thirdTerm ^ termSum | termAnd) - 1) {
         RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
         ((Object) null).hashCode();
         throw null;
      }
      // Fixed selector and offset values are passed, and the current time, truncated to int,
      // serves as the seed.
      RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
      int current = sequenceIndex;
      int withFlags = current | 0x6d;
      int doubled = withFlags << 1;
      int negated = -(~(current & 0x6d) & withFlags);
      // doubled + negated equals current + 109, as in onResponse. For example, sequenceIndex 1
      // gives 110, stored in sequence.
      int next = ((doubled | negated) << 1) - (negated ^ doubled);
      sequence = next % 128;
      int parity = next % 2;
   }

   /**
    * Packs the callback and response in the order deliverResponse reads them; since dispatch
    * ignores the other three arguments, the selector values make no difference.
    */
   static void access$1100(ApiCallback callback, Response response) {
      dispatch(new Object[]{callback, response}, 1922310730, -1922310730, (int) System.currentTimeMillis());
   }

   private static Object deliverResponse(Object[] args) {
      ApiCallback callback = (ApiCallback) args[0];
      Response response = (Response) args[1];
      int ignored = 2 % 2;
      // The status code, three header-derived values from RestClient helpers, the raw headers and
      // the body go into one ApiResponse. For an unsuccessful HTTP status, Retrofit's body() is
      // null, so the body field can be null.
      ApiResponse result = new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), (EnrollmentVerificationResponse) response.body());
      // sequence becomes (sequenceIndex + 37) % 128 here and is overwritten a few lines later.
      int next = sequenceIndex + 37;
      sequence = next % 128;
      int parity = next % 2;
      // onSuccess is called for every response, whatever its status code. Callers must read the
      // code in ApiResponse to tell success from an error reply.
      callback.onSuccess(result);
      int current = sequenceIndex;
      int low = current & 0xd;
      int mixed = -(-(current ^ 0xd | low));
      // (c & 0xd) + (c | 0xd) equals c + 13. For example, sequenceIndex 1 gives 14, an even
      // result, so the method returns normally.
      int updated = (low & mixed) + (mixed | low);
      sequence = updated % 128;
      if (updated % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      // The Object return only exists to fit dispatch's signature; nothing is produced.
      return null;
   }
}
