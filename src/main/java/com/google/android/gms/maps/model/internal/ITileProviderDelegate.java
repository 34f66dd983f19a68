/*
 * Carries a single tile request across a Binder connection. The nested stub receives transactions
 * in the serving process and hands them to getTile, while the private proxy writes the same call
 * into a Parcel for a remote binder. Both sides follow one layout: an interface token, then x, y
 * and zoom as ints. The reply holds the exception header, an int flag of 1 or 0, and then the Tile
 * when the flag is 1.
 */
package com.google.android.gms.maps.model.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public interface ITileProviderDelegate extends IInterface {
  Tile getTile(int x, int y, int zoom) throws RemoteException;
  
  public static abstract class TileProviderStub extends Binder implements ITileProviderDelegate {
    public TileProviderStub() {
      attachInterface(this, "com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }

    /**
     * Returns null for a null binder, the local object itself when it lives in this process, and a
     * proxy otherwise.
     */
    public static ITileProviderDelegate asInterface(IBinder binder) {
      if (binder == null)
        return null; 
      IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
      if (iInterface != null && iInterface instanceof ITileProviderDelegate)
        return (ITileProviderDelegate)iInterface; 
      return new TileProviderStub.TileProviderProxy(binder);
    }
    
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        default:
          return super.onTransact(code, data, reply, flags);
        case IBinder.INTERFACE_TRANSACTION:
          reply.writeString("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
          return true;
        case IBinder.FIRST_CALL_TRANSACTION:
          break;
      } 
      // Checks that the caller wrote this interface's token before any argument is read.
      data.enforceInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
      // Java evaluates arguments left to right, so the three reads take x, y and zoom in the order
      // the proxy wrote them.
      Tile tile = getTile(data.readInt(), data.readInt(), data.readInt());
      reply.writeNoException();
      if (tile != null) {
        reply.writeInt(1);
        tile.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        return true;
      } 
      reply.writeInt(0);
      return true;
    }
    
    private static final class TileProviderProxy implements ITileProviderDelegate {
      private IBinder remote;
      
      TileProviderProxy(IBinder binder) {
        this.remote = binder;
      }
      
      public final IBinder asBinder() {
        return this.remote;
      }
      
      public final Tile getTile(int x, int y, int zoom) throws RemoteException {
        Tile tile = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
          data.writeInt(x);
          data.writeInt(y);
          data.writeInt(zoom);
          // Flag 0 makes this a blocking two-way call, so reply is filled by the time transact
          // returns.
          this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
          // Rethrows any exception the stub reported, before the marker is read.
          reply.readException();
          // non-zero marker means a Tile follows in the reply
          if (reply.readInt() != 0) {
            tile = Tile.CREATOR.createFromParcel(reply);
          } else {
            tile = null;
          } 
        } finally {
          // Both parcels go back to the pool even when transact or readException throws.
          reply.recycle();
          data.recycle();
        } 
        return tile;
      }
    }
  }
}
