package topics

// The topics client's own request and result types, as TopicsClient builds and reads them.
abstract class AbstractTopicsClient {
	abstract suspend fun fetchTopics(request: TopicsRequest): TopicsResult
}

class TopicsRequest(val adsSdkName: String)

class TopicData(val taxonomyVersion: Long, val modelVersion: Long, val topicId: Int)

class TopicsResult(val topics: List<TopicData>)
