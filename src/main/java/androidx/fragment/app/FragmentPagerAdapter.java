/*
 * Adapts a FragmentManager to the ViewPager page callbacks. instantiateItem reattaches the
 * fragment already registered under a tag made from the container id and the position's item id,
 * or adds a new one from getItem. destroyItem only detaches, and setPrimaryItem moves menu
 * visibility and either the max lifecycle or the user visible hint to the newly selected page.
 * These calls queue work into one transaction, begun on first need, that finishUpdate commits
 * synchronously and then clears. Tags and the startUpdate error text are built at runtime by
 * decryptInto from static tables, which the static initializer fills first.
 */
package androidx.fragment.app;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import java.lang.reflect.Method;

import guard.DecoderState;
import guard.MethodCache;

/**
 * Implementation of {@link androidx.viewpager.widget.PagerAdapter} that
 * represents each page as a {@link Fragment}. Fragments of pages that are
 * destroyed are detached rather than removed, so they stay in the fragment
 * manager.
 *
 * <p>When using FragmentPagerAdapter the host ViewPager must have a
 * valid ID set.</p>
 *
 * <p>Subclasses implement {@link #getItem(int)} to supply the pages.
 */
@Deprecated
public abstract class FragmentPagerAdapter extends PagerAdapter {

	/**
	 * Static counters shared by every adapter instance; methods read one, add a constant and store
	 * the result mod 128 in another, so each stays in 0..127.
	 */
	private static int nextIndex = 1;
	private static int index = 0;
	private static int stateCounter = 0;
	private static int stateCounter2 = 1;
	/**
	 * Pending transaction for the current batch, begun lazily by instantiateItem, destroyItem or
	 * setPrimaryItem and committed then nulled by finishUpdate.
	 */
	private FragmentTransaction currentTransaction = null;

	/**
	 * Page fragment that currently has menu visibility and the RESUMED cap or true hint; null
	 * until setPrimaryItem runs, and reset when destroyItem detaches it.
	 */
	private Fragment currentPrimaryItem = null;

	private final FragmentManager fragmentManager;

	/**
	 * Selects the visibility mechanism: 1 uses setMaxLifecycle on the transaction, any other value
	 * calls setUserVisibleHint on the fragment directly.
	 */
	private final int behavior;

	/**
	 * Set only while finishUpdate is inside commitNowAllowingStateLoss; a finishUpdate reached
	 * during that commit skips the commit but still nulls the pending transaction.
	 */
	private boolean isExecuting = false;

	/**
	 * Tables and keys read by decryptInto; byteData and the three keys are assigned in
	 * initConstants, and keyBytes is read by decryptString.
	 */
	private static byte[] byteData;
	private static int keyC, keyB, keyA;
	private static short[] shortData;
	private static final byte[] keyBytes = {};
	private static final int keyMask = 230;

	static  {
		// Must run before any tag or message is built, because decryptInto reads keyA, keyB, keyC
		// and byteData.
		initConstants();
		android.view.ViewConfiguration.getKeyRepeatTimeout();
		android.view.ViewConfiguration.getZoomControlsTimeout();
		android.view.Gravity.getAbsoluteGravity(0, 0);
		android.os.SystemClock.elapsedRealtimeNanos();
		android.view.View.getDefaultSize(0, 0);
		int a = stateCounter2 + 125;
		stateCounter = a % 128;
		if ((a % 2) != 0) {
			int b = 26 / 0;
		}
	}

	/**
	 * Routes a packed call to the matching implementation; the target is
	 * selected by an expression over the three int arguments.
	 */
	public static Object dispatch(Object[] args, int first, int second, int third) {
		// The selector reduces bit by bit to first + second, so third never changes the choice:
		// -1138835321 + 1138835322 = 1 picks itemIdFromArgs, while -1858448877 + 1858448877 = 0
		// picks restoreStateImpl.
		int inverted = ~second;
		int combined = first | third;
		return first * -1335 + second * -667 + (~combined | inverted) * -668 + (first | ~(third | inverted)) * 1336
				+ (combined | inverted) * 668 != 1
				? restoreStateImpl(args) : itemIdFromArgs(args);
	}

	/**
	 * Constructor for {@link FragmentPagerAdapter}.
	 *
	 * @param fragmentManager The {@link FragmentManager} that will be used to handle fragments.
	 * @param behavior 1 to cap pages other than the primary one at {@link Lifecycle.State#STARTED};
	 * any other value uses user visible hints instead.
	 */
	public FragmentPagerAdapter(
		FragmentManager fragmentManager,
		int behavior
	) {
		// Neither argument is checked here; a null manager fails on the first beginTransaction or
		// findFragmentByTag.
		this.fragmentManager = fragmentManager;
		this.behavior = behavior;
	}

	@Deprecated
	public FragmentPagerAdapter(FragmentManager fragmentManager) {
		// Behavior 0 means pages are shown and hidden through setUserVisibleHint rather than
		// lifecycle caps.
		this(fragmentManager, 0);
	}

	@Override
	public void startUpdate(ViewGroup container) {
		int a = 2 % 2;
		int b = stateCounter + 83;
		stateCounter2 = b % 128;
		if ((b % 2) == 0) {
		} else {
		}
		// Tags embed the container id, so a pager with an id is accepted and nothing else happens.
		if (container.getId() != View.NO_ID) {
			int c = stateCounter2 + 91;
			stateCounter = c % 128;
			if ((c % 2) != 0) {
			} else {
			}
			return;
		}
		// Without an id, the message is two runtime-built strings around this adapter's toString,
		// and the IllegalStateException stops the update before any fragment is touched.
		byte firstKey = (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 33);
		int firstStart = Color.green(0) + 40427422;
		short firstAddend = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
		int firstSeed = android.os.Process.getGidForName("") + 690582165;
		int firstLength = 21 - TextUtils.getCapsMode("", 0, 0);
		Object[] prefix = new Object[1];
		decryptInto(firstKey, firstStart, firstAddend, firstSeed, firstLength, prefix);
		StringBuilder message = new StringBuilder(((String) prefix[0]).intern()).append(this);
		long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
		byte secondKey = (byte) ((packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 29);
		int secondStart = TextUtils.indexOf("", '0', 0, 0) + 40427445;
		short secondAddend = (short) (ViewConfiguration.getTapTimeout() >> 16);
		int secondSeed = Color.green(0) + 690582110;
		int secondLength = 16 - ExpandableListView.getPackedPositionChild(0L);
		Object[] suffix = new Object[1];
		decryptInto(secondKey, secondStart, secondAddend, secondSeed, secondLength, suffix);
		throw new IllegalStateException(message.append(((String) suffix[0]).intern()).toString());
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		int a = 2 % 2;
		int b = stateCounter + 9;
		stateCounter2 = b % 128;
		if ((b % 2) == 0) {
			Object c = null;
			c.hashCode();
			throw null;
		}
		// One transaction collects every page change until finishUpdate, so adds, attaches and
		// lifecycle caps commit together.
		if (currentTransaction == null) {
			currentTransaction = fragmentManager.beginTransaction();
			int d = stateCounter + 21;
			stateCounter2 = d % 128;
			if ((d % 2) == 0) {
			} else {
			}
		}
		// Do we already have this fragment?
		long itemId = ((Long) dispatch(new Object[]{Integer.valueOf(position)}, -1138835321, 1138835322, position))
				.longValue();
		// The tag depends only on container id and item id, so the same position in the same pager
		// finds the fragment that destroyItem detached earlier.
		String name = getFragmentTag(container.getId(), itemId);
		Fragment fragment = fragmentManager.findFragmentByTag(name);
		if (fragment != null) {
			// Reattaching keeps the existing fragment and its state instead of calling getItem
			// again.
			currentTransaction.attach(fragment);
		} else {
			// getItem is called only when no fragment with this tag is registered yet.
			fragment = getItem(position);
			currentTransaction.add(
				container.getId(), fragment,
				getFragmentTag(container.getId(), itemId)
			);
		}
		// Any page that is not the primary one starts with its menu hidden; setPrimaryItem later
		// promotes the selected page.
		if (fragment != currentPrimaryItem) {
			fragment.setMenuVisibility(false);
			// Behavior 1 caps the page at STARTED inside the pending transaction; otherwise the
			// hint is cleared on the fragment immediately.
			if (behavior == 1) {
				int e = stateCounter2 + 57;
				stateCounter = e % 128;
				if ((e % 2) != 0) {
					currentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
					Object f = null;
					f.hashCode();
					throw null;
				} else {
					currentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
				}
			} else {
				fragment.setUserVisibleHint(false);
			}
		}
		return fragment;
	}

	/**
	 * Builds a string into output[0], the only way this void method hands back its result. It
	 * first gets a length from a static method found through MethodCache, then, if that length is
	 * -1, reads it from byteData or shortData. It then emits characters by walking a table
	 * backwards and chaining each one onto the previous character.
	 */
	private static void decryptInto(byte kA, int kB, short kC, int kD, int kE, Object[] output) {
		try {
			int a = 2 % 2;
			DecoderState parser = new DecoderState();
			StringBuilder result = new StringBuilder();
			int kIndex = keyB;
			int stringLength;
			try {
				Object[] args = new Object[2];
				args[1] = kIndex;
				args[0] = kE;
				// MethodCache is keyed by an int; on a miss, resolve receives name-building
				// numbers plus a decryptString result and the parameter types, and the returned
				// Method is invoked with a null receiver as a static call.
				Object method = MethodCache.getCached(-1843677316);
				if (method == null) {
					int nameStart = TextUtils.lastIndexOf("", '0', 0) + 42;
					int nameLength = ImageFormat.getBitsPerPixel(0) + 1219;
					long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
					char nameKey = (char) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
					byte first = (byte) 0;
					byte second = (byte) first;
					method = MethodCache.resolve(nameStart, nameLength, nameKey, 1993533228, false,
							decryptString(first, second, (byte) (second - 1)), new Class[]{int.class, int.class});
				}
				stringLength = (Integer) ((Method) method).invoke(null, args);
			} catch (Throwable t) {
				Throwable cause = t.getCause();
				if (cause != null) {
					throw cause;
				}
				throw t;
			}
			// A length of -1 means the real length is stored in the tables
			int lengthFromTable;
			// A length of -1 is a sentinel, and lengthFromTable also adds 1 to the start position
			// computed below.
			if (stringLength == -1) {
				lengthFromTable = 1;
			} else {
				lengthFromTable = 0;
			}
			if (lengthFromTable != 0) {
				// Builds a converted copy of byteData one element at a time through a second
				// reflected method; byteData itself is not modified.
				byte[] table = byteData;
				if (table != null) {
					int length = table.length;
					byte[] converted = new byte[length];
					for (int j = 0; j < length; j++) {
						byte value = table[j];
						byte convertedValue;
						try {
							Object[] args = {(int) value};
							Object method = MethodCache.getCached(821933093);
							if (method == null) {
								float minVolume = AudioTrack.getMinVolume();
								int nameStart = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 34;
								int nameLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1983;
								double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
								char nameKey = (char) (8567 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
								byte first = (byte) 1;
								byte second = (byte) (first - 1);
								method = MethodCache.resolve(nameStart, nameLength, nameKey, -734731147, false,
										decryptString(first, second, (byte) (second - 1)), new Class[]{int.class});
							}
							convertedValue = (Byte) ((Method) method).invoke(null, args);
						} catch (Throwable t) {
							Throwable cause = t.getCause();
							if (cause != null) {
								throw cause;
							}
							throw t;
						}
						converted[j] = convertedValue;
					}
					table = converted;
				}
				if (table != null) {
					byte[] raw = byteData;
					int seed = keyA;
					int tableIndex;
					try {
						Object[] args = new Object[2];
						args[1] = seed;
						args[0] = kB;
						Object method = MethodCache.getCached(-1843677316);
						if (method == null) {
							int nameStart = TextUtils.getOffsetBefore("", 0) + 41;
							int nameLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1218;
							char nameKey = (char) View.MeasureSpec.getSize(0);
							byte first = (byte) 0;
							byte second = (byte) first;
							method = MethodCache.resolve(nameStart, nameLength, nameKey, 1993533228, false,
									decryptString(first, second, (byte) (second - 1)), new Class[]{int.class, int.class});
						}
						tableIndex = (Integer) ((Method) method).invoke(null, args);
					} catch (Throwable t) {
						Throwable cause = t.getCause();
						if (cause != null) {
							throw cause;
						}
						throw t;
					}
					// Only the low byte of the sum is kept, so a length read from the byte table
					// is at most 127.
					stringLength = (byte) ((byte) (int) (raw[tableIndex] ^ 0x386a4e3d0bf406c7L)
							+ (int) (keyB ^ 0x386a4e3d0bf406c7L));
				} else {
					// When byteData is null, shortData supplies the length instead, indexed from
					// kB offset by a masked keyA.
					stringLength = (short) ((short) (int) (shortData[kB
							+ (int) (keyA ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
							+ (int) (keyB ^ 0x386a4e3d0bf406c7L));
				}
			}
			// A length of zero or less skips the loop and leaves an empty string in output[0].
			if (stringLength > 0) {
				int b = index + 53;
				nextIndex = b % 128;
				if ((b % 2) == 0) {
				} else {
				}
				// Characters are read from this position downward, because each loop step
				// post-decrements position.
				parser.position = kB + stringLength - 2 + (int) (keyA ^ 0x386a4e3d0bf406c7L) + lengthFromTable;
				int seed = keyC;
				Object appended;
				try {
					Object[] args = new Object[4];
					args[3] = result;
					args[2] = seed;
					args[1] = kD;
					args[0] = parser;
					Object method = MethodCache.getCached(1530849184);
					if (method == null) {
						long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
						int nameStart = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 20;
						int nameLength = 2043 - TextUtils.indexOf("", "");
						char nameKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 12290);
						byte first = (byte) 3;
						byte second = (byte) (first - 3);
						method = MethodCache.resolve(nameStart, nameLength, nameKey, -1074284560, false,
								decryptString(first, second, (byte) (second - 1)),
								new Class[]{Object.class, int.class, int.class, Object.class});
					}
					// The reflected call receives the parser, kD, keyC and the result builder, and
					// returns the builder that the first character is appended to.
					appended = ((Method) method).invoke(null, args);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				((StringBuilder) appended).append(parser.ch);
				// Each next character is the previous one plus ((entry + kC) ^ kA), so changing
				// one table entry shifts every character after it.
				parser.secondChar = parser.ch;
				byte[] table = byteData;
				if (table != null) {
					int length = table.length;
					byte[] converted = new byte[length];
					for (int j = 0; j < length; j++) {
						converted[j] = (byte) (int) (table[j] ^ 0x386a4e3d0bf406c7L);
					}
					table = converted;
				}
				boolean useCustomKey;
				// A non-null byteData selects the byte table for the loop; otherwise shortData is
				// read, and its entries stay wider before the add and xor.
				if (table != null) {
					useCustomKey = true;
				} else {
					int c = index + 13;
					nextIndex = c % 128;
					if ((c % 2) == 0) {
					} else {
					}
					useCustomKey = false;
				}
				// The counter starts at 1, so the loop appends stringLength - 1 further
				// characters.
				parser.counter = 1;
				while (parser.counter < stringLength) {
					int c = nextIndex + 69;
					index = c % 128;
					if ((c % 2) != 0) {
						int d = 5 / 0;
						if (!useCustomKey) {
							short currentShort = (short) (int) (shortData[parser.position--] ^ 0x386a4e3d0bf406c7L);
							parser.ch = (char) (parser.secondChar + ((short) (currentShort + kC) ^ kA));
						} else {
							byte currentByte = (byte) (int) (byteData[parser.position--] ^ 0x386a4e3d0bf406c7L);
							parser.ch = (char) (parser.secondChar + ((byte) (currentByte + kC) ^ kA));
						}
					} else {
						if (!useCustomKey) {
							short currentShort = (short) (int) (shortData[parser.position--] ^ 0x386a4e3d0bf406c7L);
							parser.ch = (char) (parser.secondChar + ((short) (currentShort + kC) ^ kA));
						} else {
							byte currentByte = (byte) (int) (byteData[parser.position--] ^ 0x386a4e3d0bf406c7L);
							parser.ch = (char) (parser.secondChar + ((byte) (currentByte + kC) ^ kA));
						}
					}
					result.append(parser.ch);
					parser.secondChar = parser.ch;
					parser.counter++;
				}
			}
			String text = result.toString();
			int e = index + 33;
			nextIndex = e % 128;
			if ((e % 2) == 0) {
				int f = 61 / 0;
				output[0] = text;
				return;
			}
			output[0] = text;
		} catch (Throwable t) {
			throw sneakyRethrow(t);
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		int a = 2 % 2;
		int b = stateCounter2 + 71;
		stateCounter = b % 128;
		if ((b % 2) != 0) {
		} else {
		}
		// Detaching rather than removing keeps the fragment registered under its tag, so
		// instantiateItem can attach it again.
		Fragment fragment = (Fragment) object;
		if (currentTransaction == null) {
			currentTransaction = fragmentManager.beginTransaction();
		}
		currentTransaction.detach(fragment);
		// Clearing the primary reference makes a later setPrimaryItem with this same fragment
		// count as a change and reapply visibility.
		if (fragment.equals(currentPrimaryItem)) {
			int c = stateCounter;
			int d = c + 63;
			stateCounter2 = d % 128;
			if ((d % 2) == 0) {
			} else {
			}
			currentPrimaryItem = null;
			int e = c + 19;
			stateCounter2 = e % 128;
			if ((e % 2) == 0) {
			} else {
			}
		}
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		int a = 2 % 2;
		Fragment fragment = (Fragment) object;
		// Repeated calls with the already-primary fragment do nothing, so the pager can call this
		// on every layout pass.
		if (fragment != currentPrimaryItem) {
			int b = stateCounter2 + 103;
			stateCounter = b % 128;
			if ((b % 2) != 0) {
				int c = 67 / 0;
				if (currentPrimaryItem != null) {
					currentPrimaryItem.setMenuVisibility(false);
					if (behavior == 1) {
						if (currentTransaction == null) {
							currentTransaction = fragmentManager.beginTransaction();
							int d = stateCounter + 59;
							stateCounter2 = d % 128;
							if ((d % 2) == 0) {
							} else {
							}
						}
						currentTransaction.setMaxLifecycle(currentPrimaryItem, Lifecycle.State.STARTED);
					} else {
						currentPrimaryItem.setUserVisibleHint(false);
					}
				}
			} else {
				// The previous primary page is demoted the same way instantiateItem treats
				// non-primary pages: menu hidden and capped at STARTED, or hint false.
				if (currentPrimaryItem != null) {
					currentPrimaryItem.setMenuVisibility(false);
					if (behavior == 1) {
						if (currentTransaction == null) {
							currentTransaction = fragmentManager.beginTransaction();
							int d = stateCounter + 59;
							stateCounter2 = d % 128;
							if ((d % 2) == 0) {
							} else {
							}
						}
						currentTransaction.setMaxLifecycle(currentPrimaryItem, Lifecycle.State.STARTED);
					} else {
						currentPrimaryItem.setUserVisibleHint(false);
					}
				}
			}
			// The new primary page gets its menu and either RESUMED in the transaction or a true
			// hint.
			fragment.setMenuVisibility(true);
			if (behavior == 1) {
				if (currentTransaction == null) {
					int e = stateCounter + 113;
					stateCounter2 = e % 128;
					if ((e % 2) == 0) {
					} else {
					}
					currentTransaction = fragmentManager.beginTransaction();
				}
				currentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
			} else {
				fragment.setUserVisibleHint(true);
			}
			currentPrimaryItem = fragment;
		}
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		int a = 2 % 2;
		// With nothing queued, finishUpdate does nothing.
		FragmentTransaction transaction = currentTransaction;
		if (transaction != null) {
			int b = stateCounter2 + 65;
			int c = b % 128;
			stateCounter = c;
			if ((b % 2) == 0) {
			} else {
			}
			if (!isExecuting) {
				c += 113;
				stateCounter2 = c % 128;
				int d = c % 2;
				boolean stillExecuting;
				try {
					isExecuting = true;
					// The commit runs synchronously and is still allowed after state has been
					// saved, so page changes are applied before this method returns.
					transaction.commitNowAllowingStateLoss();
					// The flag is cleared once the commit is done
					stillExecuting = false;
				} catch (Throwable t) {
					// The flag is cleared on failure so that later finishUpdate calls can still
					// commit.
					isExecuting = false;
					throw t;
				}
				isExecuting = stillExecuting;
			}
			// Cleared in both paths, so the next batch begins a fresh transaction.
			currentTransaction = null;
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		int a = 2 % 2;
		int b = stateCounter + 31;
		stateCounter2 = b % 128;
		if ((b % 2) == 0) {
			View theView = ((Fragment) object).getView();
			int c = 34 / 0;
			if (theView != view) {
				return false;
			}
		} else {
			// A view belongs to a page only when it is the identical object the fragment returns
			// from getView; a fragment without a view never matches.
			if (((Fragment) object).getView() != view) {
				return false;
			}
		}
		int d = stateCounter + 107;
		stateCounter2 = d % 128;
		if ((d % 2) == 0) {
		} else {
		}
		return true;
	}

	/**
	 * Returns a runtime-built prefix, the view id, a runtime-built separator and the item id; for
	 * view id 7 and item id 3 that is prefix + "7" + separator + "3".
	 */
	private static String getFragmentTag(int viewId, long id) {
		int a = 2 % 2;
		byte firstKey = (byte) (TextUtils.indexOf("", "", 0) - 92);
		long nanos = SystemClock.elapsedRealtimeNanos();
		int firstStart = 40427405 + (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
		short firstAddend = (short) (-1 - TextUtils.lastIndexOf("", '0'));
		double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		int firstSeed = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 690582175;
		float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		int firstLength = 15 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
		Object[] prefix = new Object[1];
		decryptInto(firstKey, firstStart, firstAddend, firstSeed, firstLength, prefix);
		// Interning makes both runtime-built pieces the same String objects on every call,
		// although decryptInto rebuilds them each time.
		StringBuilder tag = new StringBuilder(((String) prefix[0]).intern()).append(viewId);
		byte secondKey = (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 76);
		int secondStart = 40427421 - TextUtils.lastIndexOf("", '0');
		short secondAddend = (short) (android.os.Process.myTid() >> 22);
		int secondSeed = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 690582136;
		int secondLength = -1 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
		Object[] separator = new Object[1];
		decryptInto(secondKey, secondStart, secondAddend, secondSeed, secondLength, separator);
		// Equal (viewId, id) pairs always give equal tags, which is what findFragmentByTag relies
		// on.
		String result = tag.append(((String) separator[0]).intern()).append(id).toString();
		int b = stateCounter + 95;
		stateCounter2 = b % 128;
		if ((b % 2) == 0) {
		} else {
		}
		return result;
	}

	/**
	 * The item id is the position widened to long, e.g. position 4 gives 4L, so fragments are
	 * matched by position alone.
	 */
	private static Object itemIdFromArgs(Object[] args) {
		int position = ((Number) args[0]).intValue();
		int a = 2 % 2;
		int b = stateCounter2 + 63;
		stateCounter = b % 128;
		if ((b % 2) != 0) {
			throw null;
		}
		return (long) position;
	}

	/**
	 * Reads the adapter, the saved state and the class loader, but restores nothing and returns
	 * null.
	 */
	private static Object restoreStateImpl(Object[] args) {
		FragmentPagerAdapter adapter = (FragmentPagerAdapter) args[0];
		Parcelable state = (Parcelable) args[1];
		ClassLoader loader = (ClassLoader) args[2];
		int a = 2 % 2;
		int b = stateCounter2 + 111;
		stateCounter = b % 128;
		if ((b % 2) != 0) {
			int c = 6 / 0;
		}
		return null;
	}

	private static void initConstants() {
		keyA = -161274187;
		keyB = 200541893;
		keyC = -584938747;
		byteData = new byte[] {};
	}

	@Override
	public Parcelable saveState() {
		int a = 2 % 2;
		int b = stateCounter2 + 9;
		stateCounter = b % 128;
		if ((b % 2) != 0) {
		} else {
		}
		int c = stateCounter;
		int d = c + 93;
		stateCounter2 = d % 128;
		if ((d % 2) != 0) {
			return null;
		} else {
			return null;
		}
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		// The selector sum is 0 here, so the call always goes to restoreStateImpl.
		dispatch(new Object[]{this, state, loader}, -1858448877, 1858448877,
				System.identityHashCode(this));
	}

	/**
	 * Same dispatch as in instantiateItem: the selector sum is 1, so the result is the position as
	 * a long.
	 */
	private static long getItemIdAt(int position) {
		return ((Long) dispatch(new Object[]{Integer.valueOf(position)}, -1138835321, 1138835322, position))
				.longValue();
	}

	/**
	 * Builds length * 2 + 1 bytes: the first is start + 108, and each later one adds the next
	 * keyBytes entry starting after offset + 4. The String(byte[], int) constructor then uses a
	 * high byte of 0 for every character.
	 */
	private static String decryptString(int start, int length, byte offset) {
		int keyIndex = offset + 4;
		int last = length * 2;
		byte[] key = keyBytes;
		int m = start + 108;
		byte[] data = new byte[last + 1];
		int dataIndex = 0;
		if (key == null) {
			m = last + keyIndex;
		}
		for (;;) {
			keyIndex++;
			data[dataIndex] = (byte) m;
			if (dataIndex == last) {
				return new String(data, 0);
			}
			byte step = key[keyIndex];
			dataIndex += 1;
			m += step;
		}
	}

	/**
	 * Return the Fragment associated with a specified position.
	 */
	public abstract Fragment getItem(int position);

	/**
	 * Generic erasure turns the cast into a no-op, so checked throwables escape without a throws
	 * clause; the declared return type lets callers write throw sneakyRethrow(t).
	 */
	private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
