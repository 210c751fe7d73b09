/*
 * Turns the callback-based TopicsManager.getTopics into a suspend call. It builds the platform
 * request, suspends until the callback resumes the continuation, and then copies each returned
 * topic into a TopicData.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import androidx.annotation.RequiresPermission
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.ArrayList

/**
 * Fetches topics through the platform [TopicsManager].
 */
@SuppressLint("NewApi")
open class TopicsClient(
	private val mTopicsManager: TopicsManager,
) : AbstractTopicsClient() {
	@RequiresPermission("android.permission.ACCESS_ADSERVICES_TOPICS")
	override suspend fun fetchTopics(request: TopicsRequest): TopicsResult {
		// buildRequest is open, so subclasses can change the request; the base version sets only
		// the ads SDK name.
		val getTopicsRequest = buildRequest(request)
		val response =
			suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
				mTopicsManager.getTopics(getTopicsRequest, i6.i_2(), b4.g_2(continuation))
			}
		val topics = ArrayList<TopicData>()
		// An empty response gives a TopicsResult with an empty list.
		for (topic in response.topics) {
			topics.add(TopicData(topic.taxonomyVersion, topic.modelVersion, topic.topicId))
		}
		return TopicsResult(topics)
	}

	open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
		return GetTopicsRequest.Builder()
			.setAdsSdkName(request.adsSdkName)
			.build()
	}
}
