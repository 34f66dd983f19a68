package com.google.android.gms.maps.model.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

/**
 * Binder contract for fetching one map tile by grid position and zoom. The proxy and stub must
 * agree on descriptor, transaction code and argument order.
 */
public interface ITileProviderDelegate extends IInterface {
  Tile getTile(int x, int y, int zoom) throws RemoteException;
  
  public static abstract class TileProviderStub extends Binder implements ITileProviderDelegate {
    public TileProviderStub() {
      attachInterface(this, "com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }

    /**
     * Returns null for a null binder, and the local object when caller and service share a
     * process, so no parcel is built then.
     */
    public static ITileProviderDelegate asInterface(IBinder binder) {
      if (binder == null)
        return null; 
      IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
      if (iInterface != null && iInterface instanceof ITileProviderDelegate)
        return (ITileProviderDelegate)iInterface; 
      return new TileProviderStub.TileProviderProxy(binder);
    }
    
    /**
     * Code 1 unmarshals x, y, zoom in the same order the proxy writes them.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        default:
          return super.onTransact(code, data, reply, flags);
        // This code answers with the interface descriptor and runs no tile lookup.
        case 1598968902:
          reply.writeString("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
          return true;
        case 1:
          break;
      } 
      // Rejects a parcel whose interface token does not match this descriptor.
      data.enforceInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
      Tile tile = getTile(data.readInt(), data.readInt(), data.readInt());
      reply.writeNoException();
      // The leading int tells the proxy whether a Tile follows: 1 means present, 0 means null.
      if (tile != null) {
        reply.writeInt(1);
        tile.writeToParcel(reply, 1);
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
      
      /**
       * Returns null when the service replied with the 0 marker. A remote exception is rethrown by
       * readException before any tile is read.
       */
      public final Tile getTile(int x, int y, int zoom) throws RemoteException {
        Tile tile = null;
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
          parcel1.writeInterfaceToken("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
          parcel1.writeInt(x);
          parcel1.writeInt(y);
          parcel1.writeInt(zoom);
          this.remote.transact(1, parcel1, parcel2, 0);
          parcel2.readException();
          // non-zero marker means a Tile follows in the reply
          x = parcel2.readInt();
          if (x != 0) {
            tile = Tile.a.cU(parcel2);
          } else {
            tile = null;
          } 
        } finally {
          parcel2.recycle();
          parcel1.recycle();
        } 
        return tile;
      }
    }
  }
}
