/*
 * Exercises the binder plumbing of ITileProviderDelegate.TileProviderStub: asInterface returns the
 * object itself for a local stub and a separate proxy for any other binder. On the proxy path,
 * getTile's arguments are written into a Parcel, the wrapping Binder forwards the transaction to
 * the stub's onTransact, and the Tile, or null, is read back from the reply.
 */
package com.google.android.gms.maps.model.internal;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.Tile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// L11
@RunWith(RobolectricTestRunner.class)
public class ITileProviderDelegateTest {
	/**
	 * Set by the stub on each getTile call, so the test sees which arguments crossed the binder.
	 */
	private int[] asked;

	private final ITileProviderDelegate.TileProviderStub stub = new ITileProviderDelegate.TileProviderStub() {
		public Tile getTile(int x, int y, int zoom) {
			asked = new int[] { x, y, zoom };
			// Zoom above 20 yields null, e.g. zoom 21 below, so the proxy's null reply is covered
			// too.
			return zoom > 20 ? null : new Tile(256, 128, new byte[] { 7, 8, 9 });
		}

		public IBinder asBinder() {
			return this;
		}
	};

	@Test
	public void localObjectInProcessAndProxyAcrossBinder() throws Exception {
		assertSame(stub, ITileProviderDelegate.TileProviderStub.asInterface(stub));

		// A plain Binder has no local interface attached, so asInterface must wrap it in a proxy;
		// every transaction is handed straight to the stub.
		IBinder remote = new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
				return stub.onTransact(code, data, reply, flags);
			}
		};
		ITileProviderDelegate proxy = ITileProviderDelegate.TileProviderStub.asInterface(remote);
		assertNotSame(stub, proxy);
		// The arguments 3, 5 and 11 must reach the stub unchanged after the parcel round trip.
		Tile tile = proxy.getTile(3, 5, 11);
		assertArrayEquals(new int[] { 3, 5, 11 }, asked);
		assertEquals(256, tile.width);
		assertEquals(128, tile.height);
		assertArrayEquals(new byte[] { 7, 8, 9 }, tile.data);
		assertNull(proxy.getTile(1, 2, 21));
	}
}
