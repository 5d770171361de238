/*
 * Fills a public-record detail screen from one PublicRecordsList. render picks the first non-null
 * record kind in a fixed order (bankruptcy, marital, legal, foreclosure, registered, garnishment,
 * financial counseling, tax lien) and otherwise falls back to showDetails. Each show method builds
 * NameValue rows and passes them, in order, to a primary section (valueContainer, wrapped in
 * shared summary rows), a secondary section (rowsContainer, after the court name) and a tertiary
 * section (secondaryContainer). Rows with empty display text are dropped, and a section whose
 * container ends with no children is hidden along with its header. Views are looked up once in the
 * constructor, and render only appends rows, so calling it twice adds the rows again.
 */
package com.velberen.credittracker.fcr.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velberen.core.ui.resizable.ResizableAmountTextView;
import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.fullcreditreport.Bankruptcy;
import com.velberen.credittracker.api.model.fullcreditreport.FinancialCounseling;
import com.velberen.credittracker.api.model.fullcreditreport.Foreclosure;
import com.velberen.credittracker.api.model.fullcreditreport.Garnishment;
import com.velberen.credittracker.api.model.fullcreditreport.LegalItem;
import com.velberen.credittracker.api.model.fullcreditreport.MaritalItem;
import com.velberen.credittracker.api.model.fullcreditreport.MiscPublicRecord;
import com.velberen.credittracker.api.model.fullcreditreport.PublicRecordsList;
import com.velberen.credittracker.api.model.fullcreditreport.RegisteredItem;
import com.velberen.credittracker.api.model.fullcreditreport.TaxLien;

import java.util.ArrayList;
import java.util.List;

public class PublicRecordBuilder {
  private final Context context;
  private final PublicRecordsList recordsList;
  /**
   * Stays in its layout-defined state unless bindNameValue finds a non-empty display, which makes
   * it visible.
   */
  private LinearLayout containerLayout;
  /**
   * Shows the display text of the one row passed to bindNameValue: the bankruptcy liability amount
   * or the foreclosure liability.
   */
  private ResizableAmountTextView amountView;
  private TextView actionView;
  private TextView classificationView;
  private TextView descriptionView;
  private TextView statusView;
  /**
   * Primary section: the shared summary rows plus each record kind's date rows, inflated by
   * inflateValueRow.
   */
  private LinearLayout valueContainer;
  /**
   * Header of the secondary section; hidden together with rowsContainer when no secondary row
   * survives.
   */
  private TextView headerView;
  private LinearLayout rowsContainer;
  /**
   * Header of the tertiary section; hidden together with secondaryContainer when no tertiary row
   * survives.
   */
  private TextView secondaryHeaderView;
  private LinearLayout secondaryContainer;

  /**
   * The activity serves both as the Context for strings, colors and inflation and as the source of
   * every view. Its layout must already hold these views, because the section methods call methods
   * on the containers and header views without null checks.
   */
  public PublicRecordBuilder(PublicRecordsList recordsList, Activity activity) {
    this.recordsList = recordsList;
    this.context = activity;
    
    // extract view references
    containerLayout = activity.findViewById(R.id.LocaleOverlayHelper);
    amountView = activity.findViewById(R.id.ToolbarActionBar);
    actionView = activity.findViewById(R.id.ToolbarActionBar2);
    classificationView = activity.findViewById(R.id.ICustomTabsCallbackStub);
    descriptionView = activity.findViewById(R.id.ArtificialStackFrames);
    statusView = activity.findViewById(R.id.setAttachListener);
    valueContainer = activity.findViewById(R.id.ButtonBarLayout);
    headerView = activity.findViewById(R.id.AlertControllerAlertParams);
    rowsContainer = activity.findViewById(R.id.AlertControllerAlertParams1);
    secondaryHeaderView = activity.findViewById(R.id.AlertControllerAlertParamsOnPrepareListViewListener);
    secondaryContainer = activity.findViewById(R.id.AlertControllerAlertParams4);
  }

  /** The forwarder its caller goes through: renders the record held in args[0]. */
  public static Object dispatch(Object[] args, int key, int mask, int salt) {
    ((PublicRecordBuilder) args[0]).render();
    // Always returns null, so the caller gets no result beyond the rendering side effect.
    return null;
  }

  /**
   * Only one record kind is drawn per call. For example, a list carrying both a bankruptcy and a
   * tax lien shows just the bankruptcy, because the checks run top to bottom and each branch
   * returns.
   */
  public final void render() {
    // With no list or no context nothing is drawn, and every section keeps the visibility its
    // layout gave it.
    if (recordsList == null) {
      return;
    }
    if (context == null) {
      return;
    }
    if (recordsList.getBankruptcy() != null) {
      showBankruptcy();
      return;
    }
    if (recordsList.getMaritalItem() != null) {
      showMaritalItem();
      return;
    }
    if (recordsList.getLegalItem() != null) {
      showLegalItem();
      return;
    }
    if (recordsList.getForeclosure() != null) {
      showForeclosure();
      return;
    }
    if (recordsList.getRegisteredItem() != null) {
      showRegisteredItem();
      return;
    }
    if (recordsList.getGarnishment() != null) {
      showGarnishment();
      return;
    }
    if (recordsList.getFinancialCounseling() != null) {
      showFinancialCounseling();
      return;
    }
    if (recordsList.getTaxLien() != null) {
      showTaxLien();
      return;
    }
    // Reached when all eight specific record kinds are null. It still draws the shared rows and
    // any misc record.
    showDetails();
  }

  /**
   * Feeds one row into the amount header rather than a list. An empty display returns before
   * anything changes, so containerLayout is not made visible. The listener is shared by the amount
   * view and the action view, so tapping either opens a dialog titled with the label and showing
   * the definition.
   */
  private void bindNameValue(NameValue nameValue) {
    if (TextUtils.isEmpty(nameValue.getDisplay())) {
      return;
    }
    amountView.setValues(null, nameValue.getDisplay(), null);
    View.OnClickListener onClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        new AlertDialog.Builder(context)
            .setTitle(nameValue.getLabel())
            .setMessage(nameValue.getDefinition())
            .show();
      }
    };
    amountView.setOnClickListener(onClickListener);
    actionView.setOnClickListener(onClickListener);
    containerLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Decides on the description alone. An empty description hides both views even when a
   * classification display exists. Otherwise the display is formatted into the string resource as
   * its argument, and the description is shown as is.
   */
  private void bindClassification() {
    if (TextUtils.isEmpty(recordsList.getClassificationDescription())) {
      classificationView.setVisibility(View.GONE);
      descriptionView.setVisibility(View.GONE);
      return;
    }
    classificationView.setText(context.getString(R.string.CoroutineDebuggingKt, recordsList.getClassificationDisplay()));
    descriptionView.setText(recordsList.getClassificationDescription());
  }

  /**
   * Makes a value cell tappable only if it passes three gates in turn: non-empty content,
   * non-empty display, and a display not equal to the placeholder string resource. For example,
   * every industry row passes "" as content, so it fails the first gate and keeps its default
   * color with no listener.
   */
  private void bindValueView(TextView textView, NameValue nameValue) {
    if (nameValue == null || TextUtils.isEmpty(nameValue.getContent())) {
      return;
    }
    if (TextUtils.isEmpty(nameValue.getDisplay())) {
      return;
    }
    String s = nameValue.getDisplay();
    String s1 = context.getString(R.string.StreamConfigurationMapCompatBaseImpl);
    if (s.equals(s1)) {
      return;
    }
    // The accent color is applied only after all gates pass, so color alone marks the cells that
    // open a definition dialog.
    textView.setTextColor(ContextCompat.getColor(context, R.color.a));
    
    View.OnClickListener onClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        new AlertDialog.Builder(context)
            .setTitle(nameValue.getLabel())
            .setMessage(nameValue.getDefinition())
            .show();
      }
    };
    textView.setOnClickListener(onClickListener);
  }

  /**
   * Builds a secondary-section row from the LinearLayout row layout. The null, empty-display and
   * null-parent checks make skipped rows add no child, which is what the empty-section check in
   * showSecondaryList counts on.
   */
  private void addValueRow(NameValue nameValue, ViewGroup viewGroup) {
    if (nameValue == null) {
      return;
    }
    if (TextUtils.isEmpty(nameValue.getDisplay())) {
      return;
    }
    if (viewGroup == null) {
      return;
    }
    LinearLayout linearLayout = 
        (LinearLayout)LayoutInflater.from(context).inflate(R.layout.FullyDrawnReporterExternalSyntheticLambda0, viewGroup, false);
    TextView tv1 = linearLayout.findViewById(R.id.ActionMenuViewActionMenuPresenterCallback);
    TextView tv2 = linearLayout.findViewById(R.id.ActionMenuViewLayoutParams);
    tv1.setText(nameValue.getLabel());
    tv2.setText(nameValue.getDisplay());
    // Runs after setText so the click and color treatment applies to the cell already holding the
    // display text.
    bindValueView(tv2, nameValue);
    viewGroup.addView(linearLayout);
  }

  /**
   * Uses all three sections: the resolved date in the primary section; court number, division,
   * reference, industry, trustee, company and third party in the secondary; asset, liability and
   * exempt amounts in the tertiary.
   */
  private void showBankruptcy() {
    Bankruptcy bankruptcy = recordsList.getBankruptcy();
    bindClassification();
    List<NameValue> list = new ArrayList<>();
    
    NameValue nameValue = new NameValue(context.getString(R.string.setProgress), bankruptcy.getDateResolvedDisplay(), bankruptcy.getDateResolvedDescriptionContent(), context.getString(2132020010));
    
    list.add(nameValue);
    showPrimaryList(list);
    // One list is reused for every section. Each show call reads it right away, so clearing
    // afterwards keeps earlier rows from repeating in the next section.
    list.clear();
    
    NameValue nameValue1 = new NameValue(context.getString(R.string.PredictiveBackHandlerKtPredictiveBackHandler4), bankruptcy.getCourtNumberDisplay(), bankruptcy.getCourtNumberDescriptionContent(), context.getString(R.string.Camera2ImplConfig));
    
    list.add(nameValue1);
    
    NameValue nameValue2 = new NameValue(context.getString(R.string.BaseMenuPresenter), bankruptcy.getDivisionDisplay(), bankruptcy.getDivisionDescriptionContent(), context.getString(R.string.CustomTabsSession));
    list.add(nameValue2);
    
    NameValue nameValue3 = new NameValue(context.getString(R.string.AutoValue_SurfaceOutput_CameraInputInfo), recordsList.getReferenceNumberDisplay(), recordsList.getReferenceNumberDescriptionContent(), context.getString(2132020019));
    list.add(nameValue3);

    NameValue nameValue4 = new NameValue(context.getString(R.string.isEmojiCompatEnabled), recordsList.getIndustryDisplay(), "", null);
    list.add(nameValue4);

    NameValue nameValue5 = new NameValue(context.getString(R.string.DynamicRangeFeature), bankruptcy.getTrusteeDisplay(), bankruptcy.getTrusteeDescriptionContent(), context.getString(R.string.CustomTabsIntentApi23Impl));
    list.add(nameValue5);

    NameValue nameValue6 = new NameValue(context.getString(R.string.LocalOnBackPressedDispatcherOwner), bankruptcy.getCompanyDisplay(), bankruptcy.getCompanyDescriptionContent(), null);
    list.add(nameValue6);

    NameValue nameValue7 = new NameValue(context.getString(R.string.getEntries), bankruptcy.getThirdPartyDisplay(), bankruptcy.getThirdPartyDescriptionContent(), context.getString(2132020021));
    list.add(nameValue7);

    showSecondaryList(list);
    list.clear();

    NameValue nameValue8 = new NameValue(context.getString(R.string.ICustomTabsCallback), bankruptcy.getAssetAmountDisplay(), bankruptcy.getAssetAmountDescriptionContent(), null);
    list.add(nameValue8);

    NameValue nameValue9 = new NameValue(context.getString(R.string.SearchViewSavedState1), bankruptcy.getLiabilityAmountDisplay(), bankruptcy.getLiabilityAmountDescriptionContent(), context.getString(2132020018));
    // The liability row goes into two places: the amount header here and the tertiary list on the
    // next line.
    bindNameValue(nameValue9);
    list.add(nameValue9);

    NameValue nameValue10 = new NameValue(context.getString(R.string.setVisibility), bankruptcy.getExemptAmountDisplay(), bankruptcy.getExemptAmountDescriptionContent(), context.getString(2132019960));
    list.add(nameValue10);

    showTertiaryList(list);
  }

  /**
   * Has no record-specific primary or tertiary rows. Passing null to both still draws the shared
   * summary rows and runs the empty-section hiding.
   */
  private void showMaritalItem() {
    MaritalItem maritalItem = recordsList.getMaritalItem();
    bindClassification();
    showPrimaryList(null);
    List<NameValue> list = new ArrayList<>();
    
    NameValue nameValue = new NameValue(
        context.getString(R.string.AutoValue_SurfaceOutput_CameraInputInfo),
        recordsList.getReferenceNumberDisplay(),
        recordsList.getReferenceNumberDescriptionContent(),
        context.getString(2132020019)
    );
    list.add(nameValue);
    
    NameValue nameValue1 = new NameValue(
        context.getString(R.string.isEmojiCompatEnabled),
        recordsList.getIndustryDisplay(),
        "",
        null
    );
    list.add(nameValue1);
    
    NameValue nameValue2 = new NameValue(
        context.getString(R.string.ResolutionInfo),
        maritalItem.getSpouseDisplay(),
        maritalItem.getSpouseDescriptionContent(),
        null
    );
    list.add(nameValue2);
    showSecondaryList(list);
    
    // No tertiary rows are added, so the tertiary section is hidden unless its container already
    // holds children.
    showTertiaryList(null);
  }

  /**
   * Draws the satisfied date in the primary section; reference, industry, plaintiff, lawyer and
   * third party in the secondary; action amount and balance in the tertiary.
   */
  private void showLegalItem() {
    LegalItem legalItem = recordsList.getLegalItem();
    bindClassification();
    List<NameValue> list = new ArrayList<>();
    
    NameValue nameValue = new NameValue(
        context.getString(R.string.CollapsibleActionView),
        legalItem.getDateSatisfiedDisplay(),
        legalItem.getDateSatisfiedDescriptionContent(),
        context.getString(2132020014)
    );
    list.add(nameValue);
    showPrimaryList(list);
    list.clear();
    
    NameValue nameValue1 = new NameValue(
        context.getString(R.string.AutoValue_SurfaceOutput_CameraInputInfo),
        recordsList.getReferenceNumberDisplay(),
        recordsList.getReferenceNumberDescriptionContent(),
        context.getString(2132020019)
    );
    list.add(nameValue1);
    
    NameValue nameValue2 = new NameValue(
        context.getString(R.string.isEmojiCompatEnabled),
        recordsList.getIndustryDisplay(),
        "",
        null
    );
    list.add(nameValue2);
    
    NameValue nameValue3 = new NameValue(
        context.getString(R.string.RequestMonitorExternalSyntheticLambda0),
        legalItem.getPlaintiffDisplay(),
        legalItem.getPlaintiffDescriptionContent(),
        context.getString(R.string.Camera2CameraImplExternalSyntheticLambda12)
    );
    list.add(nameValue3);
    
    NameValue nameValue4 = new NameValue(
        context.getString(R.string.SearchView5),
        legalItem.getLawyerDisplay(),
        legalItem.getLawyerDescriptionContent(),
        null
    );
    list.add(nameValue4);
    
    NameValue nameValue5 = new NameValue(
        context.getString(2132021051),
        legalItem.getThirdPartyDisplay(),
        legalItem.getThirdPartyDescriptionContent(),
        context.getString(2132020021)
    );
    list.add(nameValue5);
    showSecondaryList(list);
    list.clear();
    
    // The action amount and the balance make up the tertiary section. Either is dropped when its
    // display is empty.
    NameValue nameValue6 = new NameValue(
        context.getString(R.string.MediaBrowserCompatApi23ItemCallback),
        legalItem.getActionAmountDisplay(),
        legalItem.getActionAmountDescriptionContent(),
        context.getString(2132019983)
    );
    list.add(nameValue6);
    
    NameValue nameValue7 = new NameValue(
        context.getString(R.string.OnBackPressedCallback),
        legalItem.getBalanceDisplay(),
        legalItem.getBalanceDescriptionContent(),
        null
    );
    list.add(nameValue7);
    showTertiaryList(list);
  }

  /**
   * Both date rows go into the primary section after the shared rows and use the same definition
   * resource. Only the amount goes into the tertiary section.
   */
  private void showFinancialCounseling() {
    FinancialCounseling financialCounseling = recordsList.getFinancialCounseling();
    bindClassification();
    List<NameValue> list = new ArrayList<>();
    
    NameValue nameValue = new NameValue(
        context.getString(R.string.SupportActionModeWrapper),
        financialCounseling.getDateSettledDisplay(),
        financialCounseling.getDateSettledDescriptionContent(),
        context.getString(2132020015)
    );
    list.add(nameValue);
    
    NameValue nameValue1 = new NameValue(
        context.getString(R.string.WindowDecorActionBar3),
        financialCounseling.getDateCheckedDisplay(),
        financialCounseling.getDateCheckedDescriptionContent(),
        context.getString(2132020015)
    );
    list.add(nameValue1);
    showPrimaryList(list);
    list.clear();
    
    NameValue nameValue2 = new NameValue(
        context.getString(R.string.AutoValue_SurfaceOutput_CameraInputInfo),
        recordsList.getReferenceNumberDisplay(),
        recordsList.getReferenceNumberDescriptionContent(),
        context.getString(2132020019)
    );
    list.add(nameValue2);
    
    NameValue nameValue3 = new NameValue(
        context.getString(R.string.isEmojiCompatEnabled),
        recordsList.getIndustryDisplay(),
        "",
        null
    );
    list.add(nameValue3);
    showSecondaryList(list);
    list.clear();
    
    NameValue nameValue4 = new NameValue(
        context.getString(R.string.ParcelableVolumeInfo1),
        financialCounseling.getAmountDisplay(),
        financialCounseling.getAmountDescriptionContent(),
        null
    );
    list.add(nameValue4);
    showTertiaryList(list);
    // This clear has no effect on output, since the list is not used again in this method.
    list.clear();
  }

  /**
   * Shares its settled-date label and definition with the financial counseling view. The liability
   * row is the only tertiary entry and also feeds the amount header.
   */
  private void showForeclosure() {
    Foreclosure foreclosure = recordsList.getForeclosure();
    bindClassification();
    List<NameValue> list = new ArrayList<>();
    
    NameValue nameValue = new NameValue(
        context.getString(R.string.SupportActionModeWrapper),
        foreclosure.getDateSettledDisplay(),
        foreclosure.getDateSettledDescriptionContent(),
        context.getString(2132020015)
    );
    list.add(nameValue);
    showPrimaryList(list);
    list.clear();
    
    NameValue nameValue1 = new NameValue(
        context.getString(R.string.AutoValue_SurfaceOutput_CameraInputInfo),
        recordsList.getReferenceNumberDisplay(),
        recordsList.getReferenceNumberDescriptionContent(),
        context.getString(2132020019)
    );
    list.add(nameValue1);
    
    NameValue nameValue2 = new NameValue(
        context.getString(R.string.isEmojiCompatEnabled),
        recordsList.getIndustryDisplay(),
        "",
        null
    );
    list.add(nameValue2);
    showSecondaryList(list);
    list.clear();
    
    NameValue nameValue3 = new NameValue(
        context.getString(R.string.SuggestionsAdapter),
        foreclosure.getLiabilityDisplay(),
        foreclosure.getLiabilityDescriptionContent(),
        context.getString(2132020018)
    );
    // Called before the row is added to the tertiary list, so the header and the tertiary row show
    // the same display text.
    bindNameValue(nameValue3);
    list.add(nameValue3);
    showTertiaryList(list);
    list.clear();
  }

  /**
   * The maturity row takes its content from the definition-content getter. That content alone
   * decides, through bindValueView, whether the date cell is tappable.
   */
  private void showRegisteredItem() {
    RegisteredItem registeredItem = recordsList.getRegisteredItem();
    bindClassification();
    List<NameValue> list = new ArrayList<>();
    
    NameValue nameValue = new NameValue(
        context.getString(R.string.DrawerArrowDrawable),
        registeredItem.getDateMaturesDisplay(),
        registeredItem.getDateMaturesDefinitionContent(),
        context.getString(2132020012)
    );
    list.add(nameValue);
    showPrimaryList(list);
    list.clear();
    
    NameValue nameValue1 = new NameValue(
        context.getString(R.string.AutoValue_SurfaceOutput_CameraInputInfo),
        recordsList.getReferenceNumberDisplay(),
        recordsList.getReferenceNumberDescriptionContent(),
        context.getString(2132020019)
    );
    list.add(nameValue1);
    
    NameValue nameValue2 = new NameValue(
        context.getString(R.string.isEmojiCompatEnabled),
        recordsList.getIndustryDisplay(),
        "",
        null
    );
    list.add(nameValue2);
    showSecondaryList(list);
    list.clear();
    
    // The original balance is the only tertiary row, so an empty balance display hides the
    // tertiary section.
    NameValue nameValue3 = new NameValue(
        context.getString(R.string.DeviceQuirks),
        registeredItem.getOriginalBalanceDisplay(),
        registeredItem.getOriginalBalanceDescriptionContent(),
        context.getString(2132019998)
    );
    list.add(nameValue3);
    showTertiaryList(list);
    list.clear();
  }

  /**
   * Draws the released date in the primary section and the amount in the tertiary, with the usual
   * reference and industry rows in between.
   */
  private void showTaxLien() {
    TaxLien taxLien = recordsList.getTaxLien();
    bindClassification();
    List<NameValue> list = new ArrayList<>();
    
    NameValue nameValue = new NameValue(
        context.getString(R.string.AllCapsTransformationMethod),
        taxLien.getDateReleasedDisplay(),
        taxLien.getDateReleasedDescriptionContent(),
        context.getString(2132020013)
    );
    list.add(nameValue);
    showPrimaryList(list);
    list.clear();
    
    NameValue nameValue1 = new NameValue(
        context.getString(R.string.AutoValue_SurfaceOutput_CameraInputInfo),
        recordsList.getReferenceNumberDisplay(),
        recordsList.getReferenceNumberDescriptionContent(),
        context.getString(2132020019)
    );
    list.add(nameValue1);
    
    NameValue nameValue2 = new NameValue(
        context.getString(R.string.isEmojiCompatEnabled),
        recordsList.getIndustryDisplay(),
        "",
        null
    );
    list.add(nameValue2);
    showSecondaryList(list);
    list.clear();
    
    NameValue nameValue3 = new NameValue(
        context.getString(R.string.ParcelableVolumeInfo1),
        taxLien.getAmountDisplay(),
        taxLien.getAmountDescriptionContent(),
        context.getString(R.string.Camera2CameraImplExternalSyntheticLambda5)
    );
    list.add(nameValue3);
    showTertiaryList(list);
    list.clear();
  }

  /**
   * Shares the satisfied-date and plaintiff rows with the legal-item view and adds the garnishee
   * to the secondary section. The amount row has no definition.
   */
  private void showGarnishment() {
    Garnishment garnishment = recordsList.getGarnishment();
    bindClassification();
    List<NameValue> list = new ArrayList<>();
    
    NameValue nameValue = new NameValue(
        context.getString(R.string.CollapsibleActionView),
        garnishment.getDateSatisfiedDisplay(),
        garnishment.getDateSatisfiedDescriptionContent(),
        context.getString(2132020014)
    );
    list.add(nameValue);
    showPrimaryList(list);
    list.clear();
    
    NameValue nameValue1 = new NameValue(
        context.getString(R.string.AutoValue_SurfaceOutput_CameraInputInfo),
        recordsList.getReferenceNumberDisplay(),
        recordsList.getReferenceNumberDescriptionContent(),
        context.getString(2132020019)
    );
    list.add(nameValue1);
    
    NameValue nameValue2 = new NameValue(
        context.getString(R.string.isEmojiCompatEnabled),
        recordsList.getIndustryDisplay(),
        "",
        null
    );
    list.add(nameValue2);
    
    NameValue nameValue3 = new NameValue(
        context.getString(R.string.RequestMonitorExternalSyntheticLambda0),
        garnishment.getPlaintiffDisplay(),
        garnishment.getPlaintiffDescriptionContent(),
        context.getString(R.string.Camera2CameraImplExternalSyntheticLambda12)
    );
    list.add(nameValue3);
    
    NameValue nameValue4 = new NameValue(
        context.getString(R.string.AppCompatCheckedTextView),
        garnishment.getGarnisheeDisplay(),
        garnishment.getGarnisheeDescriptionContent(),
        null
    );
    list.add(nameValue4);
    showSecondaryList(list);
    list.clear();
    
    NameValue nameValue5 = new NameValue(
        context.getString(R.string.setTextSize),
        garnishment.getAmountDisplay(),
        garnishment.getAmountDescriptionContent(),
        null
    );
    list.add(nameValue5);
    showTertiaryList(list);
    list.clear();
  }

  /**
   * Fallback view: bindClassification and the shared rows from the list, plus misc information
   * when present.
   */
  private void showDetails() {
    bindClassification();
    List<NameValue> list = new ArrayList<>();
    
    MiscPublicRecord miscPublicRecord = recordsList.getMiscPublicRecord();
    // Without a misc record the primary list stays empty, so only the shared summary rows and the
    // update date can appear.
    if (miscPublicRecord != null) {
      NameValue nameValue = new NameValue(
          context.getString(R.string.ToolbarExpandedActionViewMenuPresenter),
          miscPublicRecord.getMiscInformationDisplay(),
          "",
          null
      );
      // The misc row passes "" as content, so it never becomes tappable.
      list.add(nameValue);
    }
    showPrimaryList(list);
    list.clear();
    
    NameValue nameValue1 = new NameValue(
        context.getString(R.string.AutoValue_SurfaceOutput_CameraInputInfo),
        recordsList.getReferenceNumberDisplay(),
        recordsList.getReferenceNumberDescriptionContent(),
        context.getString(2132020019)
    );
    list.add(nameValue1);
    
    NameValue nameValue2 = new NameValue(
        context.getString(R.string.isEmojiCompatEnabled),
        recordsList.getIndustryDisplay(),
        "",
        null
    );
    list.add(nameValue2);
    showSecondaryList(list);
    list.clear();
    
    // Null is allowed here and adds no tertiary rows before the empty check.
    showTertiaryList(null);
  }

  // Shared summary rows, then the given rows and the update date, into the value container.
  private void showPrimaryList(List<NameValue> list) {
    NameValue classification = new NameValue(
        context.getString(R.string.ViewTreeFullyDrawnReporterOwner),
        recordsList.getClassificationDisplay(),
        recordsList.getClassificationDescription(),
        context.getString(2132020011)
    );
    // Classification, status, account designator and expiration date come first for every record
    // kind, and each is skipped when its display is empty.
    inflateValueRow(classification, valueContainer);
    
    NameValue status = new NameValue(
        context.getString(2132020955),
        recordsList.getStatusDisplay(),
        recordsList.getStatusDescriptionContent(),
        context.getString(R.string.Camera2CameraImplExternalSyntheticLambda22)
    );
    inflateValueRow(status, valueContainer);
    
    NameValue accountDesignator = new NameValue(
        context.getString(R.string.Camera),
        recordsList.getAccountDesignatorDisplay(),
        recordsList.getAccountDesignatorDescriptionContent(),
        context.getString(2132020024)
    );
    inflateValueRow(accountDesignator, valueContainer);
    
    NameValue expirationDate = new NameValue(
        context.getString(R.string.setMenuPrepared),
        recordsList.getExpirationDateDisplay(),
        recordsList.getExpirationDateDescriptionContent(),
        context.getString(2132020017)
    );
    inflateValueRow(expirationDate, valueContainer);
    
    // A null list, as passed by showMaritalItem, just skips the record-specific rows. The update
    // date is still added.
    if (list != null) {
      for (NameValue nameValue : list) {
        inflateValueRow(nameValue, valueContainer);
      }
    }
    
    NameValue dateUpdated = new NameValue(
        context.getString(R.string.ContextThemeWrapper),
        recordsList.getDateUpdatedDisplay(),
        recordsList.getDateUpdatedDescriptionContent(),
        context.getString(2132020016)
    );
    inflateValueRow(dateUpdated, valueContainer);
    
    // For example, a record whose summary, record-specific and update displays are all empty adds
    // zero children. statusView is then hidden together with the container.
    if (valueContainer.getChildCount() == 0) {
      statusView.setVisibility(View.GONE);
      valueContainer.setVisibility(View.GONE);
    }
  }

  // Court name followed by the given rows, into the rows container.
  private void showSecondaryList(List<NameValue> list) {
    NameValue courtName = new NameValue(
        context.getString(R.string.setSupportButtonTintMode),
        recordsList.getCourtNameDisplay(),
        recordsList.getCourtNameDescriptionContent(),
        context.getString(2132019967)
    );
    addValueRow(courtName, rowsContainer);
    // The list must not be null; every caller passes one, possibly holding only the reference and
    // industry rows.
    for (NameValue nameValue : list) {
      addValueRow(nameValue, rowsContainer);
    }
    // The court-name row counts too, so a court name alone keeps the section visible.
    if (rowsContainer.getChildCount() == 0) {
      headerView.setVisibility(View.GONE);
      rowsContainer.setVisibility(View.GONE);
    }
  }

  /**
   * Appends each row through inflateValueRow, then hides the section and its header if the
   * container has no children. Null and empty lists both lead to that check.
   */
  private void showTertiaryList(List<NameValue> listOfValues) {
    if (listOfValues != null) {
      for (NameValue nameValue : listOfValues) {
        inflateValueRow(nameValue, secondaryContainer);
      }
    }
    if (secondaryContainer.getChildCount() == 0) {
      secondaryHeaderView.setVisibility(View.GONE);
      secondaryContainer.setVisibility(View.GONE);
    }
  }

  /**
   * Same gating and binding as addValueRow, but inflates the RelativeLayout row layout. It serves
   * the primary and tertiary sections, while addValueRow serves the secondary.
   */
  private void inflateValueRow(NameValue nameValue, ViewGroup viewGroup) {
    if (nameValue == null) {
      return;
    }
    if (TextUtils.isEmpty(nameValue.getDisplay())) {
      return;
    }
    if (viewGroup == null) {
      return;
    }
    // Both row layouts look up the same two view ids for the label and value cells, so
    // bindValueView works on either.
    RelativeLayout relativeLayout = (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.EdgeToEdgeApi30, viewGroup, false);
    TextView tv1 = relativeLayout.findViewById(R.id.ActionMenuViewActionMenuPresenterCallback);
    TextView tv2 = relativeLayout.findViewById(R.id.ActionMenuViewLayoutParams);
    tv1.setText(nameValue.getLabel());
    tv2.setText(nameValue.getDisplay());
    bindValueView(tv2, nameValue);
    viewGroup.addView(relativeLayout);
  }

  /**
   * Inner class, so each instance keeps a reference to its builder. display is the visible value,
   * and an empty one drops the row. content only gates tappability. definition is the dialog
   * message and may be null.
   */
  class NameValue {
    private String label;
    private final String display;
    private final String content;
    private final String definition;

    NameValue(String label, String display, String content, String definition) {
      // Only label is non-final; in this class it is set once here and only read afterwards.
      this.label = label;
      this.display = display;
      this.content = content;
      this.definition = definition;
    }

    protected final String getDisplay() {
      return display;
    }

    protected final String getLabel() {
      return label;
    }

    final String getDefinition() {
      return definition;
    }

    protected final String getContent() {
      return content;
    }
  }
}
