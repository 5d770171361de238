package com.velberen.credittracker.coreapp.ui;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.velberen.credittracker.alert.config.ITPConfigurable;
import com.velberen.credittracker.alert.ui.ProtectFragment;
import com.velberen.credittracker.alert.util.ItpUtils;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.creditsummary.Alert;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.api.model.creditsummary.ExperianAlert;
import com.velberen.credittracker.api.model.page.NavPanel;
import com.velberen.credittracker.api.model.page.PagesResponse;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.improve.shared.ui.SisSimulatorFragment;
import com.velberen.credittracker.navigation.viewmodel.NavPanelAction;
import com.velberen.credittracker.navigation.viewmodel.NavPanelBadgeEnum;
import com.velberen.credittracker.navigation.viewmodel.NavPanelTabEnum;
import com.velberen.credittracker.navigation.viewmodel.NavPanelViewModel;
import com.velberen.credittracker.shared.data.manager.PagesManager;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.ExperienceFragment;
import com.velberen.credittracker.shared.ui.view.CreditSummaryHeaderView;
import com.velberen.credittracker.summary.mvp.view.ScoreChangeFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import java.lang.reflect.Method;
import java.util.List;

import javax.inject.Inject;
import runtime.DecodeState;
import runtime.MethodCache;

public class CreditViewActivity extends Hilt_CreditViewActivity implements AdapterView.OnItemClickListener,
        ViewPager.OnPageChangeListener, AppBarLayout.OnOffsetChangedListener,
        ScoreChangeFragment.ScoreChangeActivityIndicatorHandler,
        SisSimulatorFragment.SisSimulatorPageHandler,
        ExperienceFragment.ExperienceToolbarListener, ComponentViewListener,
        ProtectFragment.DashboardVisibilityListener
{

	private static int decodeCounter;
	private static int decodeParity;

	static int flowCounter;
	static int flowRemainder;

	private ScoreChangeFragment scoreChangeFragment;

	//region Constants
	public final static Uri sharedUri;
	public final static Uri defaultUri;
	//endregion

	//region Fields
	ListView _list;
	DrawerLayout _drawerLayout;
	CreditSummaryHeaderView _summaryHeader;

	private static Uri fallbackUri;
	//endregion

	@Inject
	ITPConfigurable itpConfigurable;

	private ViewPager viewPager;
	NavPanelViewModel navPanelViewModel;

    private NavPanelTabEnum selectedTab = NavPanelTabEnum.HOME;

	private void handleCreditView( CreditViewResponse creditViewResponse )
	{
		if ( creditViewResponse != null )
		{
			if ( ( (Boolean) PagesManager.dispatchCall( new Object[0], 965064557, -965064548, (int) System.currentTimeMillis() ) ).booleanValue() && creditViewResponse.getFicoScore() != null )
			{
				if ( Boolean.TRUE.equals( creditViewResponse.getFicoScore().getScoreZero() ) )
				{
					NavPanelViewModel.dispatchCall( new Object[] { navPanelViewModel, new NavPanelAction.UpdateEnabledTabs( List.of( NavPanelTabEnum.HOME,NavPanelTabEnum.ALERTS, NavPanelTabEnum.FOR_YOU ) ) }, 1351162472, -1351162462, System.identityHashCode( navPanelViewModel ) );
				}
			}
			else if ( creditViewResponse.isScoreZero() )
			{
				NavPanelViewModel.dispatchCall( new Object[] { navPanelViewModel, new NavPanelAction.UpdateEnabledTabs( List.of( NavPanelTabEnum.HOME, NavPanelTabEnum.ALERTS, NavPanelTabEnum.FOR_YOU ) ) }, 1351162472, -1351162462, System.identityHashCode( navPanelViewModel ) );
			}

			NavPanelViewModel.dispatchCall( new Object[] { navPanelViewModel, new NavPanelAction.SelectTabById( selectedTab ) }, 1351162472, -1351162462, System.identityHashCode( navPanelViewModel ) );
			viewPager.setOffscreenPageLimit( 4 );
			ViewCompat.MediaMetadataCompatApi21( this._drawerLayout );

			FCRSingleton fcrSingleton = (FCRSingleton) FCRSingleton.dispatchCall( new Object[0], -2073462488, 2073462490, (int) System.currentTimeMillis() );
			FCRSingleton.dispatchCall( new Object[] { fcrSingleton, creditViewResponse.getFullCreditReport() }, -1438857377, 1438857380, System.identityHashCode( fcrSingleton ) );

			boolean hasUnreadAlerts = false;

			if (creditViewResponse.getAlerts() != null) {
				int alertStep = flowCounter + 123;
				flowRemainder = alertStep % 128;
				if (!ItpUtils.canAccess()) {
					for (Alert alert : creditViewResponse.getAlerts()) {
						if (!alert.isRead()) {
							int unreadStep = flowRemainder + 31;
							flowCounter = unreadStep % 128;
							// only an even step counts the unread alert
							hasUnreadAlerts = unreadStep % 2 == 0;
							break;
						}
					}
				}
			}
			if (!hasUnreadAlerts) {
				if (creditViewResponse.getExperianSummary() != null
						&& creditViewResponse.getExperianSummary().getExperianAlerts() != null
						&& !ItpUtils.canAccess()) {
					int experianStep = flowCounter + 39;
					flowRemainder = experianStep % 128;
					if (experianStep % 2 == 0) {
						int unused = 10 / 0;
					}
					for (ExperianAlert experianAlert : creditViewResponse.getExperianSummary().getExperianAlerts()) {
						if (!experianAlert.isRead()) {
							hasUnreadAlerts = true;
							break;
						}
					}
				}
			}

			if (!hasUnreadAlerts) {
				NavPanelViewModel.dispatchCall(new Object[] { navPanelViewModel, new NavPanelAction.SetBadgeState(NavPanelTabEnum.ALERTS, NavPanelBadgeEnum.NO_BADGE) }, 1351162472, -1351162462, System.identityHashCode(navPanelViewModel));
				int badgeStep = flowCounter + 3;
				flowRemainder = badgeStep % 128;
			}
			else {
				NavPanelViewModel.dispatchCall(new Object[] { navPanelViewModel, new NavPanelAction.SetBadgeState(NavPanelTabEnum.ALERTS, NavPanelBadgeEnum.UNREAD_NOTIFICATION_BADGE) }, 1351162472, -1351162462, System.identityHashCode(navPanelViewModel));
			}


			final CreditViewActivity activity = this;
			Object[] serviceArgs = new Object[1];
			ListenableFuture futurePages = (ListenableFuture) AuthenticationManager.dispatchCall(serviceArgs, -1597188717, 1597188720, System.identityHashCode(serviceArgs[0] = AuthenticationManager.getService()));
			Futures.addCallback(futurePages, new FutureCallback() {
				private static final byte[] nameBytes = {};
				private static final int nameSeed;
				private static int cipherCounter;
				private static int cipherParity;
				private static int callbackFlowCounter;
				private static int callbackFlowRemainder;
				private static long cipherLongKey;
				private static int cipherIntKey;
				private static char cipherCharKey;

				static {
					nameSeed = 222;
					cipherCounter = 0;
					cipherParity = 1;
					callbackFlowCounter = 0;
					callbackFlowRemainder = 1;
					cipherLongKey = -2211835783358727520L;
					cipherIntKey = -412632416;
					cipherCharKey = '\u672e';
				}

				// Decodes the given characters and stores the resulting string in result[0]
				private static void decode(int shift, char[] input, char mask, char[] keyChars, char[] seedChars, Object[] result) throws Throwable {
					DecodeState state = new DecodeState();
					int seedLength = seedChars.length;
					char[] seed = new char[seedLength];
					int keyLength = keyChars.length;
					char[] key = new char[keyLength];
					System.arraycopy(seedChars, 0, seed, 0, seedLength);
					System.arraycopy(keyChars, 0, key, 0, keyLength);
					seed[0] ^= mask;
					key[2] += (char) shift;
					int inputLength = input.length;
					char[] output = new char[inputLength];
					state.index = 0;
					int startStep = cipherParity + 37;
					cipherCounter = startStep % 128;
					while (state.index < inputLength) {
						int loopStep = cipherCounter + 97;
						cipherParity = loopStep % 128;
						Throwable error;
						failed: {
							int keyIndex;
							int seedIndex;
							try {
								Object[] args = {state};
								Object method = MethodCache.get(-753666793);
								if (method == null) {
									method = MethodCache.resolve(16
											- (ViewConfiguration.getLongPressTimeout() >> 16),
											2246 - TextUtils.indexOf("", '0', 0),
											(char) ((ViewConfiguration.getScrollBarSize() >> 8) + 59293), 937076039,
											false, "", new Class[]{Object.class});
								}
								keyIndex = (Integer) ((Method) method).invoke(null, args);
								Object[] seedArgs = {state};
								Object seedMethod = MethodCache.get(-1634654498);
								if (seedMethod == null) {
									int nameSize = 15 - ExpandableListView.getPackedPositionType(0L);
									int nameOffset = 597 - TextUtils.indexOf("", "", 0);
									char nameChar = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54783);
									byte base = (byte) (nameBytes[3] - 1);
									byte next = (byte) (base + 2);
									seedMethod = MethodCache.resolve(nameSize, nameOffset, nameChar, 2052617870, false,
											buildName(base, next, (byte) (next - 2)), new Class[]{Object.class});
								}
								seedIndex = (Integer) ((Method) seedMethod).invoke(null, seedArgs);
							} catch (Throwable thrown) {
								error = thrown;
								break failed;
							}
							int mixed = seed[state.index % 4] * 32718;
							char keyChar = key[keyIndex];
							try {
								Object[] args = new Object[3];
								args[2] = (int) keyChar;
								args[1] = mixed;
								args[0] = state;
								Object method = MethodCache.get(2027879510);
								if (method == null) {
									int nameSize = 19 - (ViewConfiguration.getPressedStateDuration() >> 16);
									int nameOffset = ExpandableListView.getPackedPositionGroup(0L) + 801;
									char nameChar = (char) View.getDefaultSize(0, 0);
									byte base = nameBytes[3];
									byte next = (byte) base;
									method = MethodCache.resolve(nameSize, nameOffset, nameChar, -1676170234, false,
											buildName((byte) (base - 1), next, (byte) (next - 1)),
											new Class[]{Object.class, int.class, int.class});
								}
								((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								error = thrown;
								break failed;
							}
							int seedProduct = seed[seedIndex] * 32718;
							char pairedKey = key[keyIndex];
							char combined;
							try {
								Object[] args = new Object[2];
								args[1] = (int) pairedKey;
								args[0] = seedProduct;
								Object method = MethodCache.get(-1971348590);
								if (method == null) {
									int nameSize = 43 - Color.alpha(0);
									int nameOffset = KeyEvent.getDeadChar(0, 0) + 1259;
									char nameChar = (char) (TextUtils.getOffsetAfter("", 0) + 16855);
									byte base = (byte) (nameBytes[3] - 1);
									byte next = (byte) base;
									method = MethodCache.resolve(nameSize, nameOffset, nameChar, 1857473474, false,
											buildName(base, next, (byte) next), new Class[]{int.class, int.class});
								}
								combined = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								error = thrown;
								break failed;
							}
							key[seedIndex] = combined;
							seed[seedIndex] = state.current;
							int position = state.index;
							char inputChar = input[state.index];
							output[position] = (char) (int) (seed[seedIndex] ^ inputChar ^ (cipherLongKey ^ 0xe14dfb12e767baa0L)
									^ (int) (cipherIntKey ^ 0xe14dfb12e767baa0L)
									^ (char) (int) (cipherCharKey ^ 0xe14dfb12e767baa0L));
							state.index++;
							int endStep = cipherCounter + 91;
							cipherParity = endStep % 128;
							continue;
						}
						Throwable cause = error.getCause();
						if (cause != null) {
							throw cause;
						}
						throw error;
					}
					result[0] = new String(output);
				}

				@Override
				public void onSuccess(Object result) {
					int step = callbackFlowCounter + 119;
					callbackFlowRemainder = step % 128;
					int parity = step % 2;
					handlePagesResponse((ApiResponse) result);
					if (parity == 0) {
						int unused = 67 / 0;
					}
					int endStep = callbackFlowCounter + 89;
					callbackFlowRemainder = endStep % 128;
					if (endStep % 2 == 0) {
						throw null;
					}
				}

				private void handlePagesResponse(ApiResponse<PagesResponse> result) {
					try {
						checked: {
							if (result != null) {
								int responseStep = callbackFlowRemainder + 115;
								callbackFlowCounter = responseStep % 128;
								if (responseStep % 2 != 0) {
									Object responseObject = result.getResponseObject();
									int unused = 77 / 0;
									if (responseObject == null) {
										break checked;
									}
								} else if (result.getResponseObject() == null) {
									break checked;
								}
								NavPanel navPanel = result.getResponseObject().getNavPanel();
								PagesManager.dispatchCall(new Object[]{Boolean.valueOf(result.getResponseObject().isFicoEnabled())}, -1393183437, 1393183448, (int) System.currentTimeMillis());

								if (navPanel != null) {
									int panelStep = callbackFlowRemainder + 107;
									callbackFlowCounter = panelStep % 128;
									if (CreditViewActivity.getNavPanelState(activity) == 0) {
										NavPanelViewModel.dispatchCall(new Object[]{activity.navPanelViewModel, new NavPanelAction.UpdateNavPanel(navPanel)}, 1351162472, -1351162462, System.identityHashCode(activity.navPanelViewModel));

										boolean isScoreZero;
										if (!(Boolean) PagesManager.dispatchCall(new Object[0], 965064557, -965064548, (int) System.currentTimeMillis())
												|| creditViewResponse.getFicoScore() == null) {
											isScoreZero = creditViewResponse.isScoreZero();
										} else {
											int ficoStep = callbackFlowCounter + 121;
											callbackFlowRemainder = ficoStep % 128;
											isScoreZero = Boolean.TRUE.equals(creditViewResponse.getFicoScore().getScoreZero());
											if (ficoStep % 2 == 0) {
												int unused = 19 / 0;
											}
										}

										if (isScoreZero) {
											NavPanelViewModel.dispatchCall(new Object[]{activity.navPanelViewModel, new NavPanelAction.UpdateEnabledTabs(
													List.of(NavPanelTabEnum.HOME, NavPanelTabEnum.ALERTS, NavPanelTabEnum.FOR_YOU)
											)}, 1351162472, -1351162462, System.identityHashCode(activity.navPanelViewModel));
										}
									} else {
										CreditViewActivity.useDefaultNavPanel(activity);
										int fallbackStep = callbackFlowRemainder + 29;
										callbackFlowCounter = fallbackStep % 128;
									}
								}

								if (result.getResponseObject().getForYou() != null) {
									boolean displayNavBadge = result.getResponseObject().getForYou().getDisplayNavBadge();
									String tag = CreditViewActivity.getLogTag();
									int shift = TextUtils.indexOf("", "");
									char[] input = {};
									char mask = (char) (49708 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
									char[] keyChars = {};
									char[] seedChars = {};
									Object[] decoded = new Object[1];
									decode(shift, input, mask, keyChars, seedChars, decoded);
									String message = ((String) decoded[0]).intern();
									LogInstrumentation.d(tag, new StringBuilder(message).append(displayNavBadge).toString());
									CreditViewActivity.dispatchCall(new Object[]{activity, displayNavBadge}, 1841579628, -1841579616,
											((Context) Class.forName("android.app.ActivityThread")
											.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
											.getPackageName().codePointAt(1) + 1431307869);
								}
							}
						}
						if (activity.progressDialog.isShowing()) {
							activity.onPagesResponse(result);
						}
						int endStep = callbackFlowRemainder + 85;
						callbackFlowCounter = endStep % 128;
						if (endStep % 2 != 0) {
							int unused = 75 / 0;
						}
					} catch (Throwable thrown) {
						throw sneakyThrow(thrown);
					}
				}

				@Override
				public void onFailure(final Throwable thrown) {
					try {
						int step = callbackFlowRemainder + 99;
						callbackFlowCounter = step % 128;
						CreditViewActivity.useDefaultNavPanel(activity);
						CreditViewActivity.dispatchCall(new Object[]{activity, Boolean.valueOf(false)}, 1841579628, -1841579616,
								((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
								.invoke(null, null)).getApplicationContext().getPackageName().codePointAt(1)
								+ 1431307869);
						if (activity.progressDialog.isShowing()) {
							activity.onPagesFailure(thrown);
						}
						int endStep = callbackFlowRemainder + 31;
						callbackFlowCounter = endStep % 128;
					} catch (Throwable undeclared) {
						throw sneakyThrow(undeclared);
					}
				}

				// Builds a member name from nameBytes for reflective lookup
				private static String buildName(int count, int start, short offset) {
					int value = 69 - start;
					byte[] data = nameBytes;
					int last = count * 3;
					int cursor = offset * 2 + 4;
					byte[] out = new byte[last + 1];
					int position;
					if (data == null) {
						int previous = cursor;
						position = 0;
						cursor++;
						value = previous + last;
					} else {
						position = 0;
					}
					while (true) {
						out[position] = (byte) value;
						if (position == last) {
							return new String(out, 0);
						}
						position++;
						byte delta = data[cursor];
						cursor++;
						value += delta;
					}
				}

				private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
					throw (T) thrown;
				}

			}, ContextCompat.getMainExecutor(activity));

			viewPager.post(new CreditViewActivity$$ExternalSyntheticLambda15( this ));
		}
		else
		{
			showError( errorContainer, stringTable, getString( com.velberen.credittracker.R.string.AppCompatViewInflaterDeclaredOnClickListener ) );
		}

		MediaControllerCompatMediaControllerImplApi21();
	}

}
