package net.torvitia;

/**
 * What an ApiRequest got back, handed to onFailure with the error.
 */
public class ApiResponse {
}
