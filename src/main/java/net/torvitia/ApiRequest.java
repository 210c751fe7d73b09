/*
 * Holds the settings and I/O handles for one HTTPS request and hands the request to a thread pool.
 * configure sets the endpoint, path, timeout, JSON format and two JSON headers, and creates a
 * five-thread pool. dispatch wraps this object in an ExecutionTask and submits it, and shutdown
 * stops the pool, so configure must run before either of them. The static accessors each read or
 * store one field. Each also advances the static counters sequence and sequenceMark, which all
 * instances share, using bitwise forms of addition such as ((a | b) << 1) - (a ^ b) = a + b.
 */
package net.torvitia;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

public class ApiRequest {
	//control-flow state counters, updated by every member
	public static int sequenceMark = 1, sequence = 0;
	
	public static String getEndpoint(ApiRequest apiRequest){
		int next = (sequence + 41) % 128;
		sequenceMark = next;
		String endpoint = apiRequest.endpoint;
		int low = next & 1;
		int high = -(-(next | 1));
		// The mix equals (next | 1) + (next & 1), which is next + 1. From the starting sequence of
		// 0, next is 41, sum is 42, and sequence becomes 42.
		int sum = ((low | high) << 1) - (high ^ low);
		sequence = sum % 128;
		if (sum % 2 != 0) {
			int trap = 59 / 0;
		}
		return endpoint;
	}
	public static void setOutput(ApiRequest apiRequest, DataOutputStream wr){
		int mark = sequenceMark;
		int common = mark & 9;
		int sum = ((mark ^ 9 | common) << 1) - (~common & (mark | 9));
		sequence = sum % 128;
		int parity = sum % 2;
		// The field is stored before the parity branch, so it is assigned even when that branch
		// throws.
		apiRequest.output = wr;
		if (parity != 0) {
			throw null;
		}
		int bits = mark & 0x69;
		sequence = androidx.datastore.preferences.protobuf.e_2.d(bits, ~-(-(mark ^ 0x69 | bits)), 1, 128);
	}
	public static PayloadFormat getFormat(ApiRequest apiRequest){
		int seq = sequence;
		int diff = seq ^ 0x57;
		// Equals seq + 87, since (seq & 0x57 | diff) is seq | 0x57 and 2(a | b) - (a ^ b) is a +
		// b.
		int sum = ((seq & 0x57 | diff) << 1) - diff;
		sequenceMark = sum % 128;
		int parity = sum % 2;
		PayloadFormat format = apiRequest.format;
		if (parity == 0) {
			throw null;
		}
		return format;
	}
	public static void setWriter(ApiRequest apiRequest, OutputStreamWriter osw){
		int mark = sequenceMark;
		int sum = ((mark | 0x7b) << 1) - (mark ^ 0x7b);
		sequence = sum % 128;
		int parity = sum % 2;
		apiRequest.writer = osw;
		if (parity != 0) {
			throw null;
		}
	}
	public static HashMap getHeaders(ApiRequest apiRequest){
		int mark = sequenceMark;
		int common = mark & 0x4d;
		// Subtracting ~x and then 1 adds x, so sum is (mark & 77) + (mark | 77), which is mark +
		// 77.
		int sum = common - ~(mark ^ 0x4d | common) - 1;
		sequence = sum % 128;
		int parity = sum % 2;
		HashMap<String, String> headers = apiRequest.headers;
		if (parity != 0) {
			int trap = 79 / 0;
		}
		int bits = mark & 0x1f;
		sequence = (bits + (mark ^ 0x1f | bits)) % 128;
		return headers;
	}
	public static HttpsURLConnection getConnection(ApiRequest apiRequest){
		int seq = sequence;
		int common = seq & 0x1f;
		// Reduces to seq + 31. The subtracted ~-x is x - 1 with x = seq ^ 31, and the trailing - 1
		// cancels the offset.
		int sum = ((seq ^ 0x1f | common) << 1) - ~-((seq | 0x1f) & ~common) - 1;
		sequenceMark = sum % 128;
		int parity = sum % 2;
		HttpsURLConnection connection = apiRequest.connection;
		if (parity == 0) {
			throw null;
		}
		return connection;
	}
	public static OutputStreamWriter getWriter(ApiRequest apiRequest){
		int seq = sequence;
		int common = seq & 0x55;
		int diff = (seq | 0x55) & ~common;
		int carry = common << 1;
		// diff plus carry is the sum without the carries plus the carries, so this is seq + 85.
		int sum = ((diff | carry) << 1) - (diff ^ carry);
		sequenceMark = sum % 128;
		int parity = sum % 2;
		OutputStreamWriter writer = apiRequest.writer;
		if (parity == 0) {
			throw null;
		}
		return writer;
	}
	//no body is kept, so this always yields null
	public static byte[] getBody(ApiRequest apiRequest){
		int mark = sequenceMark;
		// (mark & 12) + (mark | 12) is mark + 12, so next is mark + 11.
		int next = ((mark & 0xc) + (mark | 0xc) - 1) % 128;
		sequence = next;
		int sum = (next & 0x6e) + (next | 0x6e);
		// ~sum + 2 * sum is sum - 1, so step is next + 109.
		int step = ~sum + (sum << 1);
		sequenceMark = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return null;
	}
	public static int getTimeoutMs(ApiRequest apiRequest){
		int seq = sequence;
		int sum = ((seq | 3) << 1) - (seq ^ 3);
		int next = sum % 128;
		sequenceMark = next;
		int parity = sum % 2;
		int timeoutMs = apiRequest.timeoutMs;
		if (parity == 0) {
			throw null;
		}
		int common = next & 0x4b;
		int merged = -(-(next ^ 0x4b | common));
		int total = (common ^ merged) + ((merged & common) << 1);
		sequence = total % 128;
		if (total % 2 != 0) {
			throw null;
		}
		return timeoutMs;
	}
	public static void setConnection(ApiRequest apiRequest, HttpsURLConnection connection){
		int next = (sequence + 109) % 128;
		sequenceMark = next;
		apiRequest.connection = connection;
		sequence = androidx.datastore.preferences.protobuf.e_2.d((next ^ 0xb | next & 0xb) << 1, ~-(~next & 0xb | next & ~0xb), 1, 128);
	}
	public static String getPath(ApiRequest apiRequest){
		int mark = sequenceMark;
		int sum = (mark & 0x51) + (mark | 0x51);
		sequence = sum % 128;
		int parity = sum % 2;
		String path = apiRequest.path;
		if (parity != 0) {
			int trap = 30 / 0;
		}
		int total = (mark & 0x76) + (mark | 0x76);
		int step = ~total + (total << 1);
		sequence = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		return path;
	}
	public static DataOutputStream getOutput(ApiRequest apiRequest) {
		int seq = sequence;
		// -2 - ~x is x - 1, and the inner sum is seq + 10, so sum is seq + 9.
		int sum = -2 - ~((seq ^ 0xa) + ((seq & 0xa) << 1));
		sequenceMark = sum % 128;
		int parity = sum % 2;
		DataOutputStream output = apiRequest.output;
		if (parity == 0) {
			throw null;
		}
		int diff = seq ^ 0x5f;
		int carry = -(-((seq & 0x5f) << 1));
		sequenceMark = (((diff | carry) << 1) - (carry ^ diff)) % 128;
		return output;
	}

	public String endpoint;

    public PayloadFormat format;

	public int timeoutMs;

	public String path;
	
	public HttpsURLConnection connection;
	public DataOutputStream output;
	public OutputStreamWriter writer;


	//thread pool
	public ExecutorService executor;

	//headers
	public final HashMap<String, String> headers = new HashMap<>();

	public ApiRequest(){

	}

	/**
	 * Each call creates a new five-thread pool and overwrites the executor reference. The two
	 * headers are set with put, which replaces any values already held under those keys.
	 */
	public final void configure(int timeoutMs, String endpoint, String path){
		int seq = sequence;
		int common = seq & 0x51;
		sequenceMark = (common + (seq ^ 0x51 | common)) % 128;
		this.endpoint = endpoint;
		this.format = PayloadFormat.JSON;
		this.timeoutMs = timeoutMs;
		this.path = path;
		headers.put("Content-Type", "application/json");
		headers.put("Accept","application/json");
		executor = Executors.newFixedThreadPool(5);
		int mark = sequenceMark;
		int bits = mark & 0x67;
		int sum = bits + (mark ^ 0x67 | bits);
		sequence = sum % 128;
		if (sum % 2 != 0) {
			int trap = 76 / 0;
		}
	}

    public void resetState(int reason){
		int mark = sequenceMark;
		sequence = androidx.datastore.preferences.protobuf.e_2.d((mark | 0x7a) << 1, mark ^ 0x7a, 1, 128);
	}

	public void advanceSequence(){
		int next = sequence + 56;
		// ~next + (next << 1) is next - 1, so sequenceMark becomes (sequence + 55) % 128.
		sequenceMark = (~next + (next << 1)) % 128;
	}

	public void setUserAgent(String value){
			int seq = sequence;
			int diff = seq ^ 0x27;
			int carry = -(-((seq & 0x27) << 1));
			sequenceMark = ((diff & carry) + (carry | diff)) % 128;
	}

	public void onFailure(IOException ex, ApiResponse arm){
		int next = sequence + 63;
		sequenceMark = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
	}

	/**
	 * advanceSequence runs first. The task reaches this request through its ar field and is queued
	 * on the pool, so dispatch returns without waiting for it. executor is null unless configure
	 * ran.
	 */
	public final void dispatch(){
		advanceSequence();
		Executor executor = this.executor;
		ExecutionTask task = new ExecutionTask();
		task.ar = this;
		executor.execute(task);
		int next = sequence + 19;
		sequenceMark = next % 128;
		if (next % 2 == 0) {
			int trap = 9 / 0;
		}
	}

	public final void shutdown(){
		int base = sequence + 30;
		int sum = ~base + (base << 1);
		sequenceMark = sum % 128;
		int parity = sum % 2;
		// shutdownNow interrupts running tasks, and the list of queued tasks it returns is dropped
		// here.
		this.executor.shutdownNow();
		if (parity == 0) {
			int trap = 59 / 0;
		}
	}

}
