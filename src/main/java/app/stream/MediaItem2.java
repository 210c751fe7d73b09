/*
 * Gson-mapped model of a media entry with exposed id and name fields; only the id has a getter.
 */
package app.stream;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MediaItem2
{
	@SerializedName("id")
	@Expose
	private Integer id;
	@SerializedName("name")
	@Expose
	private String name;

	public final Integer getId()
	{
		return this.id;
	}
}
