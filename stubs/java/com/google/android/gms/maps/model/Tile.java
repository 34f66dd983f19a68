// Stand-in for Google Play services' maps Tile (com.google.android.gms.maps.model.Tile), which is
// not on Maven Central: only the members ITileProviderDelegate calls, a tile image as width,
// height and encoded bytes, written to and read from a Parcel.
package com.google.android.gms.maps.model;

import android.os.Parcel;

public final class Tile {
	public final int width;
	public final int height;
	public final byte[] data;

	public Tile(int width, int height, byte[] data) {
		this.width = width;
		this.height = height;
		this.data = data;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(width);
		out.writeInt(height);
		out.writeByteArray(data);
	}

	/** The creator, under the name the delegate calls. */
	public static final class a {
		public static Tile cU(Parcel in) {
			return new Tile(in.readInt(), in.readInt(), in.createByteArray());
		}
	}
}
