/*
 * Public marker type that OneTagCatalog implements, with no members.
 */
package com.velberen.onetag.catalog

interface OneTagCatalogPublisher
