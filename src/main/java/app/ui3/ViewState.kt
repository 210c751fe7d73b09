package app.ui3

import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.InfoAndPieces
import java.util.function.Predicate

/**
 * What a downloads list shows: the downloads its filter lets through, in sortFunction's order.
 */
class ViewState(@JvmField val filter: Predicate<InfoAndPieces>, @JvmField val sortFunction: Comparator<Any?>)
