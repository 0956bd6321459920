/*
 * Assigns each binding variable a fixed int id: 0 is reserved, the names at 1 to 49 are numbered
 * in the character order of the names, and one extra id follows at 50.
 */
package com.dalnoren.two;

/** Data-binding variable ids, as DataBinderMapperImpl.InnerBrLookup numbers them. */
public class BR {
  /**
   * Data binding uses id 0 to mean that every property changed, so no named variable can take it.
   */
  public static final int _all = 0;
  /**
   * Ids run one apart with no gaps. These are compile-time constants, so Java copies the numbers
   * into each class that reads them, and renumbering means rebuilding those classes too.
   */
  public static final int actionClickHandler = 1;
  public static final int addMoreListener = 2;
  public static final int adsEnabled = 3;
  public static final int analyticsCallbackPreview = 4;
  public static final int category = 5;
  public static final int checkListItem = 6;
  public static final int clickHandler = 7;
  public static final int description = 8;
  public static final int expandListener = 9;
  /**
   * Character order puts uppercase before lowercase, so expandListener (9) comes before expanded
   * (10) because L sorts before e.
   */
  public static final int expanded = 10;
  public static final int field = 11;
  public static final int handler = 12;
  public static final int hint = 13;
  public static final int isEven = 14;
  public static final int itemCallback = 15;
  public static final int listener = 16;
  public static final int localInsightsPreviewModel = 17;
  public static final int locationFilterStr = 18;
  public static final int locationFilterViewModel = 19;
  public static final int mediaViewerViewModel = 20;
  public static final int model = 21;
  public static final int noteModel = 22;
  public static final int onLinkClickListener = 23;
  public static final int onMapClickListener = 24;
  public static final int onNeighbourhoodClickListener = 25;
  public static final int otherFiltersStr = 26;
  public static final int personalNoteListener = 27;
  public static final int poiBottomSheet = 28;
  public static final int poiCategoriesAdapter = 29;
  public static final int presenter = 30;
  public static final int previewNoteModel = 31;
  public static final int priceFilterStr = 32;
  public static final int profileUIEventListener = 33;
  public static final int propertyCallback = 34;
  public static final int response = 35;
  public static final int richText = 36;
  public static final int scoreUpdateListener = 37;
  public static final int selectedLocation = 38;
  public static final int showSaveIcon = 39;
  public static final int soortAanbodContainer = 40;
  public static final int soortAanbodToggle = 41;
  public static final int subCategory = 42;
  public static final int text = 43;
  public static final int toggleHandler = 44;
  public static final int type = 45;
  public static final int viewModel = 46;
  /**
   * The same rule orders woningTypeChildClickListener, woningTypeParentExpandListener and
   * woningTypesHandler as C, then P, then s.
   */
  public static final int woningTypeChildClickListener = 47;
  public static final int woningTypeParentExpandListener = 48;
  public static final int woningTypesHandler = 49;
  /** Set by CompactObjectViewHolder; no layout declares it, so the bindings ignore it. */
  public static final int fundalayoutFit = 50;
}
