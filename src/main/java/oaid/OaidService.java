package oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OaidService extends IInterface {

    abstract class OaidServiceStub extends Binder implements OaidService {
        /**
         * A binder in the same process hands back its local implementation. Any other binder is
         * wrapped in a proxy.
         */
        public static OaidService asInterface(IBinder paramIBinder) {
            if (paramIBinder == null)
                return null;
            IInterface localIInterface = paramIBinder.queryLocalInterface("com.hihonor.cloudservice.oaid.IOAIDService");
            if (localIInterface != null && localIInterface instanceof OaidService)
                return (OaidService) localIInterface;
            return new OaidServiceProxy(paramIBinder);
        }

        /**
         * Only carries the remote binder. It declares no service calls of its own.
         */
        public static class OaidServiceProxy implements OaidService {
            public IBinder remote;

            public OaidServiceProxy(IBinder paramIBinder) {
                this.remote = paramIBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
