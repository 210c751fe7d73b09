// Stand-ins for the privacy-sandbox ads library's topics API (TopicsManager, GetTopicsRequest,
// GetTopicsResponse, Topic), under the names the code gives them.
package topics

abstract class AbstractTopicsClient {
	abstract suspend fun fetchTopics(request: TopicsRequest): TopicsResult
}

class TopicsRequest(val adsSdkName: String)

class TopicsResult(val topics: List<TopicData>)

class TopicData(val taxonomyVersion: Long, val modelVersion: Long, val topicId: Int)
