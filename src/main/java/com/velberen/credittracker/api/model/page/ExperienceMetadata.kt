package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer as serializerOf
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The class is mapped by both Jackson and kotlinx.serialization; Jackson skips unknown JSON keys
 * on read and leaves out null fields on write.
 */
@Serializable
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ExperienceMetadata {
    @JsonProperty("pageTitle")
    var pageTitle: String? = null

    /**
     * Jackson fills this field through setPresentationType below, which takes the raw string
     * rather than the enum.
     */
    @JsonProperty("presentationType")
    var presentationType: PresentationTypeEnum? = null

    /**
     * Defaults to true, so a payload without this key shows the nav bar; being non-null, it is
     * always written out.
     */
    @JsonProperty("isNavBarVisible")
    var isNavBarVisible: Boolean = true

    @JsonProperty("bottomSheetHeight")
    var bottomSheetHeight: BottomSheetHeightEnum? = null

    @JsonProperty("viewAnalyticsTag")
    var viewAnalyticsTag: String? = null

    @JsonProperty("redirect")
    var redirect: Redirect? = null

    @JsonProperty("redirectReplace")
    var redirectReplace: Redirect? = null

    /**
     * Keyed by string, each value a nested Page object.
     */
    @JsonProperty("pages")
    var pages: Map<String, Page>? = null

    @JsonProperty("renderInPlace")
    var renderInPlace: Boolean? = null

    @JsonProperty("renderFragment")
    var renderFragment: Boolean? = null

    @JsonProperty("renderModal")
    var renderModal: Boolean? = null

    @JsonProperty("renderSelectTab")
    var renderSelectTab: Boolean? = null

    @JsonProperty("componentToFocus")
    var componentToFocus: String? = null


    /**
     * Compares the incoming string with each enum constant's presentationType value; a string
     * matching none falls back to FULL_PAGE instead of failing, so the field is non-null once
     * Jackson has called this.
     */
    @JsonSetter("presentationType")
    fun setPresentationType(presentationType: String) {
        this.presentationType = when (presentationType) {
            PresentationTypeEnum.BOTTOM_SHEET.presentationType -> PresentationTypeEnum.BOTTOM_SHEET
            PresentationTypeEnum.FULL_PAGE.presentationType -> PresentationTypeEnum.FULL_PAGE
            PresentationTypeEnum.POPOVER_MODAL.presentationType -> PresentationTypeEnum.POPOVER_MODAL
            PresentationTypeEnum.NAV_PANEL_PAGE.presentationType -> PresentationTypeEnum.NAV_PANEL_PAGE
            else -> PresentationTypeEnum.FULL_PAGE
        }
    }

    /**
     * This and the two checks below return false while presentationType is null, which is the case
     * when the key was absent from the payload; FULL_PAGE has no check of its own.
     */
    fun isNavPanelPage(): Boolean {
        return presentationType == PresentationTypeEnum.NAV_PANEL_PAGE
    }

    fun isBottomSheet(): Boolean {
        return presentationType == PresentationTypeEnum.BOTTOM_SHEET
    }

    fun isPopoverModal(): Boolean {
        return presentationType == PresentationTypeEnum.POPOVER_MODAL
    }

    // The serializers of the fields that its kotlinx.serialization lazies supply
    // (ExperienceMetadataSerializerSupplier0, ExperienceMetadataSupplier1, ExperienceMetadataSerializerSupplier2).
    companion object {
        /**
         * This supplier and the next resolve their serializer from the declared return type.
         */
        @JvmStatic
        fun serializerSupplier0(): KSerializer<PresentationTypeEnum> = serializerOf()

        @JvmStatic
        fun valueSupplier(): KSerializer<BottomSheetHeightEnum> = serializerOf()

        /**
         * Builds the map serializer by hand from the String and Page serializers rather than
         * resolving it from the type.
         */
        @JvmStatic
        fun serializerSupplier2(): KSerializer<Map<String, Page>> = MapSerializer(String.serializer(), Page.serializer())
    }
}
