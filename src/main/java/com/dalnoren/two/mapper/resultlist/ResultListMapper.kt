/*
 * Turns paged result-list responses into the rows an adapter shows: object rows, ad rows and one
 * trailing row that is either a load-more loader or an end-of-list marker.
 * updateResultListViewModels and updateCompactResultList build the rows. getLoadMoreViewModel,
 * updateLoadMoreViewModel and updateTail then fix the tail by editing the caller's rendered list
 * in place, so the same list must be passed on every call. addToCurrentList splices a compact page
 * in before the existing tail and tells the adapter which ranges changed. Saved lists compute
 * paging from page and pageSize and build the next link through uriProvider instead of reading it
 * from the response.
 */
package com.dalnoren.two.mapper.resultlist

import android.content.res.Resources
import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.collection.SparseArrayCompat
import com.dalnoren.two.R
import com.dalnoren.two.features.compactresultlist.CompactResultListAdapter
import com.dalnoren.two.features.compactresultlist.LabelBaseModel
import com.dalnoren.two.features.compactresultlist.ResultListItemType
import com.dalnoren.two.features.compactresultlist.ResultListModel
import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.features.multiplelocation.model.mapSoortAanbodForIntValue
import com.dalnoren.two.features.savedobjects.SavedHousesMapper
import com.dalnoren.two.features.search.viewmodels.LoadMoreViewModel
import com.dalnoren.two.utils.FundaTextUtils
import com.dalnoren.two.utils.IUriProvider
import com.dalnoren.two.utils.MakelaarBranche
import com.dalnoren.two.utils.view.AdaptativeImageProvider
import com.dalnoren.two.utils.view.Utils
import com.dalnoren.two.viewmodel.EndOfResultListViewModel
import com.dalnoren.two.viewmodel.EndOfResultsPlaceHolderImageViewModel
import com.dalnoren.two.viewmodel.NieuwBouwLabelViewModel
import com.dalnoren.two.viewmodel.PromoLabelViewModel
import com.dalnoren.two.viewmodel.ResultListAdViewModel
import com.dalnoren.two.viewmodel.ResultListBaseModel
import com.dalnoren.two.viewmodel.ResultListBaseModel.LabelType
import com.dalnoren.two.viewmodel.ResultListObjectViewModel
import com.dalnoren.two.viewmodel.StatusLabelViewModel
import com.dalnoren.two.viewmodel.TopPositieLabelViewModel

private const val IMAGE_SUFFIX_KLEIN: String = "klein"
private const val IMAGE_SUFFIX_GROTERE: String = "grotere"
private const val IMAGE_SUFFIX_GROOT: String = "groot"

class ResultListMapper(private val resources: Resources, private val uriProvider: IUriProvider, private val dimensionsProvider: IDimensionsProvider) :
	IResultListMapper {

	/**
	 * Decides the URL suffix for high-density screens in getUrlSuffixBasedOnWifi;
	 * adaptativeImageProvider receives its value only once, at construction.
	 */
	private var isWiFiConnected = false
	private val adaptativeImageProvider = AdaptativeImageProvider(dimensionsProvider.screenWidth, isWiFiConnected)
	/**
	 * Maps the product ids from the response to media drawables: 1 is the floor plan, 2 the 360
	 * icon and 3 video. getMediaIcons drops any other id.
	 */
	private val mediaIconResValues = SparseArrayCompat<Int>(3).apply {
		put(1, R.drawable.ic_floorplan)
		put(2, R.drawable.ic_360)
		put(3, R.drawable.ic_video)
	}

	/**
	 * Removes the first loader row, if there is one, and returns a fresh end-of-list row. The
	 * caller appends that row, so the list ends with it instead of the loader.
	 */
	private fun getEndOfResultListViewModel(renderedViewModels: MutableList<ResultListBaseModel>): EndOfResultListViewModel {
		getLoadMoreViewModelPosition(renderedViewModels).let {
			if (it != -1) {
				renderedViewModels.removeAt(it)
			}
		}
		return EndOfResultListViewModel()
	}

	private fun getLoadMoreViewModelPosition(renderedViewModels: List<ResultListBaseModel>): Int {
		for (i in renderedViewModels.indices) {
			if (renderedViewModels[i] is LoadMoreViewModel) {
				return i
			}
		}
		return -1
	}

	/**
	 * For saved lists the next page is page + 1 with 15 items per page, so page 2 asks uriProvider
	 * for page 3. Other lists use the link from the response.
	 */
	private fun getNextPageLink(model: ResultListResponseModel, isSavedList: Boolean): String? {
		return if (isSavedList) {
			val nextPage = model.page + 1
			uriProvider.getSavedObjectListLoadMoreUri(nextPage, 15)
		} else {
			model.nextPageLink
		}
	}

	/**
	 * Counts only object rows without a top-position label, so ads, loaders and promoted rows are
	 * left out. For example, 12 objects of which 2 are labelled give "10", and a null or empty
	 * list gives "0".
	 */
	private fun getRenderedObjectCount(renderedViewModels: List<ResultListBaseModel>?): String {
		var counter = 0
		if (!renderedViewModels.isNullOrEmpty()) {
			for (viewModel in renderedViewModels) {
				if (viewModel !is ResultListObjectViewModel) {
					continue
				}
				if (viewModel.topPositieLabelViewModel == null) {
					counter++
				}
			}
		}
		return Integer.toString(counter)
	}

	/**
	 * Chooses a size segment by density and replaces every "klein" in the URL with it. Densities
	 * of exactly 320, 360, 400 or 420 get "groot", densities of 480, 560 or 640 get the Wi-Fi
	 * based choice, and any other density gets PHOTO_PREFIX_MIDDLE. For example, at 480 dpi
	 * without Wi-Fi, "klein" becomes "groot". A null or blank URL gives null.
	 */
	private fun getResultListMainImage(objectPhotoURL: String?): String? {
		objectPhotoURL?.let {
			if (!FundaTextUtils.isNullOrEmptyOrWhitespace(objectPhotoURL)) {
				val desiredSize: String
				desiredSize = when (dimensionsProvider.density) {
					320, 360, 400, 420 -> "groot"
					480, 560, 640 -> getUrlSuffixBasedOnWifi()
					else -> PHOTO_PREFIX_MIDDLE
				}
				return objectPhotoURL.replace("klein", desiredSize)
			}
		}
		return null
	}

	private fun getSmartImage(fotos: List<ResultListModel.Foto>): String? {
		val imageUrl: String?
		imageUrl = adaptativeImageProvider.getImageUrlSuitableForScreen(fotos)
		return imageUrl
	}

	private fun getUrlSuffixBasedOnWifi(): String {
		return if (isWiFiConnected) "grotere" else "groot"
	}

	/**
	 * Appends the tail row: a LOADED loader while a next page exists, otherwise an end-of-list
	 * row. When getLoadMoreViewModel returns null, for example when hasMoreObjects is false for a
	 * non-saved list that still has a link, nothing is appended, although any old loader has
	 * already been removed.
	 */
	private fun handleLoadMoreViewModel(isSavedList: Boolean, baseModel: ResultListResponseModel, renderedItems: MutableList<ResultListBaseModel>) {
		val viewModel = if (hasNextPageLink(baseModel, isSavedList)) {
			getLoadMoreViewModel(baseModel, renderedItems, LoadMoreViewModel.State.LOADED, isSavedList) ?: return
		} else {
			getEndOfResultListViewModel(renderedItems)
		}
		renderedItems.add(viewModel)
	}

	/**
	 * For saved lists, more pages exist only when page is above 0 and below pageSize. For example,
	 * page 2 with a pageSize of 3 is true and page 3 is false. For other lists the response flag
	 * decides.
	 */
	private fun hasMoreObjects(baseModel: ResultListResponseModel, isSavedList: Boolean): Boolean {
		return if (isSavedList) {
			val firstPage = baseModel.page <= 0
			val lastPage = baseModel.page >= baseModel.pageSize
			!firstPage && !lastPage
		} else {
			baseModel.hasMoreObjects
		}
	}

	/**
	 * Uses the same page test as hasMoreObjects for saved lists. Other lists only need a non-null
	 * nextPageLink, and an empty string also counts.
	 */
	private fun hasNextPageLink(baseModel: ResultListResponseModel, isSavedList: Boolean): Boolean {
		return if (isSavedList) {
			val firstPage = baseModel.page <= 0
			val lastPage = baseModel.page >= baseModel.pageSize
			!firstPage && !lastPage
		} else {
			baseModel.nextPageLink != null
		}
	}

	private fun mapAction(action: ResultListModel.Action): ResultListObjectViewModel.ObjectAction {
		return ResultListObjectViewModel.ObjectAction().apply {
			errorMessage = action.errorMessage
			successMessage = action.successMessage
			link = action.link
		}
	}

	private fun mapAlertOnClick(ovm: ResultListObjectViewModel, obj: ResultListModel) {
		ovm.showAlertOnClick = shouldShowAlertOnClick(obj)
		ovm.webLink = obj.webLink
		ovm.alertTitle = obj.alertTitle
		ovm.alertMessage = obj.alertMessage
	}

	private fun mapIndicatorForMarkerDetail(ovm: ResultListObjectViewModel, i: Int, resultListModelLength: Int, onMap: Boolean) {
		ovm.priorityOrder = i
		ovm.indicator = getIndicatorForMarkerDetail(i, resultListModelLength, onMap)
	}

	private fun mapIsTopPositie(ovm: ResultListObjectViewModel, obj: ResultListModel) {
		ovm.isTopPositie = ResultListItemType.TOPPOSITIE.value == obj.itemType
	}

	/**
	 * Each label fills the slot for its type. A later label of the same type overwrites an earlier
	 * one, and unknown types are skipped. A label with a null type throws through !!.
	 */
	private fun mapLabels(ovm: ResultListObjectViewModel, obj: ResultListModel) {
		val labels = obj.resultListLabels
		for (label in labels) {
			when (LabelType.getLabelTypeById(label.type!!)) {
				LabelType.STATUS -> ovm.statusLabelViewModel = mapStatusLabel(label)
				LabelType.TOP_POSITIE_LABEL -> ovm.topPositieLabelViewModel = mapTopPositieLabel(label)
				LabelType.NIEUW_LABEL -> ovm.nieuwBouwLabelViewModel = mapOnderdeelVanNieuwbouwLabel(label)
				LabelType.PROMO_LABEL -> ovm.promoLabelViewModel = mapPromoLabel(label)
				else -> {
				}
			}
		}
	}

	/**
	 * Puts a loader in its idle state with no progress bar. The second line joins, with spaces,
	 * the thousand-separated rendered object count, R.string.from, the thousand-separated total
	 * and R.string.items_shown.
	 */
	private fun mapLoadedState(loadMoreViewModel: LoadMoreViewModel, renderedItems: List<ResultListBaseModel>?, nextPageLink: String?, totalObjects: Int) {
		loadMoreViewModel.firstLine = resources.getString(R.string.load_more_text)
		loadMoreViewModel.firstLineTextColor = R.color.funda_blue
		loadMoreViewModel.showProgressBar = false
		loadMoreViewModel.secondLine = (Utils.getThousandSeparatedString(getRenderedObjectCount(renderedItems))
			+ " " + resources.getString(R.string.from)
			+ " " + Utils.getThousandSeparatedString(totalObjects.toString())
			+ " " + resources.getString(R.string.items_shown))
		loadMoreViewModel.nextPageLink = nextPageLink
	}

	private fun mapLoadingState(loadMoreViewModel: LoadMoreViewModel) {
		loadMoreViewModel.firstLine = resources.getString(R.string.results_being_loaded)
		loadMoreViewModel.firstLineTextColor = R.color.funda_grey_light
		loadMoreViewModel.showProgressBar = true
	}

	/**
	 * The value stored last is the one that counts. With photos and compact, it is the first
	 * photo's link; with photos and not compact, it is the adaptive pick from getSmartImage;
	 * without photos, it is the density-based URL built from photoUrl.
	 */
	private fun mapMainImage(ovm: ResultListObjectViewModel, obj: ResultListModel, compact: Boolean) {
		ovm.mainImage = if (!obj.fotos.isNullOrEmpty()) {
			getSmartImage(obj.fotos!!)
		} else {
			getResultListMainImage(obj.photoUrl)
		}
		val link: String?
		link = if (!obj.fotos.isNullOrEmpty() && compact) {
			obj.fotos?.get(0)?.link
		} else if (obj.fotos.isNullOrEmpty()) {
			getResultListMainImage(obj.photoUrl)
		} else {
			getSmartImage(obj.fotos!!)
		}
		ovm.mainImage = link
	}

	/**
	 * Both icons come from the branche; an extern label replaces only the white icon.
	 */
	private fun mapMakelaarIcon(ovm: ResultListObjectViewModel, obj: ResultListModel) {
		ovm.makelaarIcon = MakelaarBranche.getWhiteIcon(obj.branche)
		ovm.makelaarIconColored = MakelaarBranche.getIcon(obj.branche)
		if (obj.showExternLabel) {
			ovm.makelaarIcon = R.drawable.ic_extern
		}
	}

	private fun mapMediaIcons(ovm: ResultListObjectViewModel, obj: ResultListModel) {
		ovm.mediaIcons = getMediaIcons(obj.products)
	}

	private fun mapObjectActions(ovm: ResultListObjectViewModel, obj: ResultListModel) {
		if (obj.actions != null) {
			for (action in obj.actions!!) {
				ovm.addAction(action.saveAction, mapAction(action))
			}
		}
	}

	private fun mapOnderdeelVanNieuwbouwLabel(onderdeelVanNieuwbouwLabelModel: LabelBaseModel): NieuwBouwLabelViewModel {
		return NieuwBouwLabelViewModel().apply {
			labelType = LabelType.NIEUW_LABEL
			nieuwList = onderdeelVanNieuwbouwLabelModel.list
			Color = onderdeelVanNieuwbouwLabelModel.backgroundColor
		}
	}

	private fun mapPromoLabel(promoLabelModel: LabelBaseModel): PromoLabelViewModel {
		return PromoLabelViewModel().apply {
			labelType = LabelType.PROMO_LABEL
			promoList = promoLabelModel.list
			Images = promoLabelModel.images
			Color = promoLabelModel.backgroundColor
		}
	}

	/**
	 * An ad row exists only when the model has ad templates, and its url is the model's link.
	 * Otherwise the result is null and callers drop the row.
	 */
	private fun mapResultListAdViewModel(baseModel: ResultListModel): ResultListAdViewModel? {
		return baseModel.adTemplates.takeIf { !it.isNullOrEmpty() }?.let {
			ResultListAdViewModel().apply {
				url = baseModel.link
			}
		}
	}

	/**
	 * Uses the first list entry as the status text, so the list must be non-null and non-empty or
	 * this throws.
	 */
	private fun mapStatusLabel(statusLabelModel: LabelBaseModel): StatusLabelViewModel {
		return StatusLabelViewModel().apply {
			labelType = LabelType.STATUS
			statusLabel = statusLabelModel.list!![0]
		}
	}

	private fun mapToResultListObjectViewModel(
		resultListModelLength: Int,
		i: Int,
		obj: ResultListModel,
		onMap: Boolean,
		compact: Boolean = true
	):
		ResultListObjectViewModel {
		return ResultListObjectViewModel().apply {
			info = obj.info
			link = obj.link
			obj.globalId?.let { globalId = it }
			soortAanbod = mapSoortAanbodForIntValue(obj.soortAanbod)
			mapIsTopPositie(this, obj)
			mapMainImage(this, obj, compact)
			mapMediaIcons(this, obj)
			mapMakelaarIcon(this, obj)
			mapIndicatorForMarkerDetail(this, i, resultListModelLength, onMap)
			mapLabels(this, obj)
			mapAlertOnClick(this, obj)
			mapObjectActions(this, obj)
		}
	}

	private fun mapTopPositieLabel(topPositieLabelModel: LabelBaseModel): TopPositieLabelViewModel {
		return TopPositieLabelViewModel().apply {
			labelType = LabelType.TOP_POSITIE_LABEL
			topPositieList = topPositieLabelModel.list
			Color = topPositieLabelModel.backgroundColor
		}
	}

	/**
	 * Works on the mapper passed in, not on this one, and expects a non-empty list whose last item
	 * is the tail row. For example, with 10 objects plus a loader, insertAt is 10, five new rows
	 * fill positions 10 to 14 and the old tail moves to 15 (tailStart). updateTail then refreshes
	 * that loader, or removes it and appends an end row. If the old tail was not a loader, the new
	 * tail lands after it, and the last notify covers those extra rows.
	 */
	@VisibleForTesting
	fun addToCurrentList(
		resultListMapper: ResultListMapper,
		objectViewModels: MutableList<ResultListBaseModel>,
		listAdapter: CompactResultListAdapter,
		responseModel: ResultListResponseModel,
		onMap: Boolean
	) {
		val newModels = resultListMapper.updateCompactResultList(responseModel, onMap)
		val insertAt = objectViewModels.size - 1 //index of the last element, the end of list or the loader
		objectViewModels.addAll(insertAt, newModels) // insert the new models before it
		val tailStart = insertAt + newModels.size
		resultListMapper.updateTail(responseModel, objectViewModels) // add the trailing view
		listAdapter.notifyItemRangeInserted(insertAt, newModels.size)
		listAdapter.notifyItemRangeChanged(tailStart, 1)
		if (objectViewModels.size > tailStart + 1) {
			listAdapter.notifyItemRangeInserted(tailStart + 1, objectViewModels.size - tailStart - 1)
		}
	}

	/**
	 * The placeholder is visible only when the response has a non-zero total and no next page
	 * link. With a link, the untouched default is returned. A null response or a zero total hides
	 * it.
	 */
	fun getEndOfResultsPlaceHolderImageViewModel(baseModel: ResultListResponseModel?): EndOfResultsPlaceHolderImageViewModel {
		val endOfResultsPlaceHolderImageViewModel = EndOfResultsPlaceHolderImageViewModel()
		if (baseModel != null && baseModel.totaalAantalObjecten != 0) {
			if (!FundaTextUtils.isEmpty(baseModel.nextPageLink)) {
				return endOfResultsPlaceHolderImageViewModel
			}
			endOfResultsPlaceHolderImageViewModel.isVisible = true
		} else {
			endOfResultsPlaceHolderImageViewModel.isVisible = false
		}
		return endOfResultsPlaceHolderImageViewModel
	}

	/**
	 * Gives text such as "3 / 5" for index 2 of 5 on the map. It gives null off the map or when
	 * the page holds exactly one result.
	 */
	override fun getIndicatorForMarkerDetail(i: Int, resultListModelLength: Int, onMap: Boolean): String? {
		return if (onMap && resultListModelLength != 1) "${i + 1} / $resultListModelLength" else null
	}

	override fun getLoadMoreViewModel(
		baseModel: ResultListResponseModel?,
		renderedItems: MutableList<ResultListBaseModel>,
		loadingState: LoadMoreViewModel.State,
		isSavedList: Boolean
	): LoadMoreViewModel? {
		baseModel ?: return null
		if (renderedItems.isEmpty()) {
			return null
		}
		var loadMoreViewModel: LoadMoreViewModel?
		val viewPosition = getLoadMoreViewModelPosition(renderedItems)
		// Any existing loader is removed before the hasMoreObjects check, so a null result for
		// that reason also leaves the list without a loader.
		if (viewPosition != -1) {
			renderedItems.removeAt(viewPosition)
		}
		if (hasMoreObjects(baseModel, isSavedList).not()) {
			return null
		}

		loadMoreViewModel = LoadMoreViewModel()
		when (loadingState) {
			// In the LOADED state the new loader is only returned, and the caller must add it.
			// Saved lists show totalCount, other lists totaalAantalObjecten.
			LoadMoreViewModel.State.LOADED -> {
				val nextPageLink = getNextPageLink(baseModel, isSavedList)
				val totalCount = if (isSavedList) baseModel.totalCount else baseModel.totaalAantalObjecten
				mapLoadedState(loadMoreViewModel, renderedItems, nextPageLink, totalCount)
			}
			// The loading item goes back at the old loader's position, or at the end when there was
			// none, and null is returned, so callers must not append anything themselves.
			LoadMoreViewModel.State.LOADING -> {
				mapLoadingState(loadMoreViewModel)
				renderedItems.add(if (viewPosition != -1) viewPosition else renderedItems.size, loadMoreViewModel)
				loadMoreViewModel = null
			}
			else -> loadMoreViewModel = null
		}
		return loadMoreViewModel
	}

	/**
	 * Keeps the input order and drops ids that have no drawable, so [3, 7, 1] gives video and then
	 * floor plan. Null or empty input gives an empty list.
	 */
	override fun getMediaIcons(mediaIconIds: List<Int>?): List<Int> {
		val mediaIconResValues = ArrayList<Int>()
		if (mediaIconIds.isNullOrEmpty()) {
			return mediaIconResValues
		}
		for (typeId in mediaIconIds) {
			val resId = this.mediaIconResValues.get(typeId)
			if (resId != null) {
				mediaIconResValues.add(resId)
			}
		}
		return mediaIconResValues
	}

	/**
	 * A null response or a total below 1 gives the no-results text. Exactly 1 uses the singular
	 * string. Any larger count is thousand-separated and followed by the plural string.
	 */
	override fun getTotalObjectsCount(isSavedList: Boolean, baseModel: ResultListResponseModel?): String {
		val totalObjects = baseModel?.let { if (isSavedList) it.totalCount else it.totaalAantalObjecten } ?: -1
		val result = resources
		val objectsCount = if (baseModel == null || totalObjects < 1) result.getString(R.string.no_results_simplified) else run {
			val resultsText = if (totalObjects == 1) result.getString(R.string.result) else result.getString(R.string.results)
			Utils.getThousandSeparatedString(totalObjects.toString()) + " " + resultsText
		}

		return objectsCount
	}

	override fun isModelEmpty(baseModel: ResultListResponseModel?): Boolean {
		return baseModel?.resultListModels?.isEmpty() ?: true
	}

	fun shouldShowAlertOnClick(model: ResultListModel?): Boolean {
		if (model?.webLink?.isNotEmpty() == true) {
			return true
		}
		return false
	}

	/**
	 * Passes -1 as the index and the length, and compact = true for every object row. Unknown item
	 * types are logged and dropped, and so are ads without templates. No tail row is added here;
	 * updateTail does that when addToCurrentList runs.
	 */
	override fun updateCompactResultList(responseModel: ResultListResponseModel?, onMap: Boolean): MutableList<ResultListBaseModel> {
		responseModel ?: return mutableListOf()
		val modelList = mutableListOf<ResultListBaseModel>()
		responseModel.resultListModels?.let {
			for (model in it) {
				(if (model.itemType == ResultListItemType.TOPPOSITIE.value
						|| model.itemType == ResultListItemType.COMPACT.value
						|| model.itemType == ResultListItemType.HOUSE.value
					) {
					mapToResultListObjectViewModel(-1, -1, model, onMap, true)
				} else if (model.itemType == ResultListItemType.ADVERTISEMENT.value) {
					mapResultListAdViewModel(model)
				} else {
					Log.w(ResultListMapper::class.java.simpleName, "unexpected itemType for compact mode: ${model.itemType}")
					null
				})?.let { modelList.add(it) }
			}
		}

		return modelList
	}

	/**
	 * Reuses the last row when it is a loader; otherwise a new loader is appended first, whatever
	 * hasMoreObjects says. Its fields change only in the LOADING and LOADED states, and only when
	 * more objects exist.
	 */
	fun updateLoadMoreViewModel(responseModel: ResultListResponseModel?, renderedItems: MutableList<ResultListBaseModel>, loadingState: LoadMoreViewModel.State) {
		responseModel ?: return
		var loadMoreViewModel = renderedItems.lastOrNull() as? LoadMoreViewModel ?: LoadMoreViewModel().apply {
			renderedItems.add(this)
		}
		if (responseModel.hasMoreObjects) {
			when (loadingState) {
				LoadMoreViewModel.State.LOADING -> {
					mapLoadingState(loadMoreViewModel)
				}
				LoadMoreViewModel.State.LOADED -> {
					mapLoadedState(loadMoreViewModel, renderedItems, responseModel.nextPageLink, responseModel.totaalAantalObjecten)
				}
				else -> {
				}
			}
		}
	}

	/**
	 * When a rendered list is given, rows are appended to it, so earlier pages stay in front. Each
	 * object row gets its index within this page and is compact only for COMPACT items. A null or
	 * empty model list returns a new empty list and leaves the rendered list untouched. The tail
	 * row is added only off the map. The result is the list after SavedHousesMapper, copied into a
	 * new mutable list.
	 */
	override fun updateResultListViewModels(baseModel: ResultListResponseModel?, renderedViewModels: MutableList<ResultListBaseModel>?, savedHousesGlobalIds: List<Long>?, onMap: Boolean, isSavedList: Boolean): MutableList<ResultListBaseModel> {
		baseModel ?: return mutableListOf()
		val resultListModelsCount = baseModel.resultListModels?.size ?: return mutableListOf()
		if (resultListModelsCount != 0) {
			val resultListBaseModels: MutableList<ResultListBaseModel> = renderedViewModels ?: mutableListOf()
			baseModel.resultListModels?.forEachIndexed { i, model ->
				(if (model.itemType == ResultListItemType.HOUSE.value
						|| model.itemType == ResultListItemType.TOPPOSITIE.value
						|| model.itemType == ResultListItemType.COMPACT.value
					) {
					val objectViewModel = mapToResultListObjectViewModel(resultListModelsCount, i, model, onMap, model.itemType == ResultListItemType.COMPACT.value)
					objectViewModel.belongsToSavedList = isSavedList
					objectViewModel
				} else if (model.itemType == ResultListItemType.ADVERTISEMENT.value) {
					mapResultListAdViewModel(model)
				} else {
					null
				})?.let { resultListBaseModels.add(it) }
			}
			if (!onMap) {
				handleLoadMoreViewModel(isSavedList, baseModel, resultListBaseModels)
			}
			return SavedHousesMapper.mapSavedHouses(savedHousesGlobalIds, resultListBaseModels).toMutableList()

		}
		return mutableListOf()
	}

	/**
	 * Used after a compact page: an empty next link swaps any loader for an end row, otherwise the
	 * last loader is refreshed, or appended, in the LOADED state.
	 */
	fun updateTail(baseModel: ResultListResponseModel, renderedViewModels: MutableList<ResultListBaseModel>) {
		if (FundaTextUtils.isEmpty(baseModel.nextPageLink)) {
			renderedViewModels.add(getEndOfResultListViewModel(renderedViewModels))
		} else {
			updateLoadMoreViewModel(baseModel, renderedViewModels, LoadMoreViewModel.State.LOADED)
		}
	}

	companion object {

		/**
		 * Size segment that getResultListMainImage uses for densities outside its listed values.
		 */
		val PHOTO_PREFIX_MIDDLE = "middel"

	}
}
