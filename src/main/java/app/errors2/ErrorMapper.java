package app.errors2;

import app.defaults.ErrorExtKt;

import app.screen.ErrorType;
import app.screen.GeneralErrorType;

import Ys.u_2;

public abstract class ErrorMapper {
    public static final ErrorType toErrorReason(Throwable throwable) {
        return mapErrorReason(throwable);
    }

    private static final ErrorType mapErrorReason(Throwable throwable) {
        // The order matters. Connection or timeout errors become "network" even if the throwable
        // is a u_2, and anything else becomes "unknown".
        return ErrorExtKt.isConnectionOrTimeout(throwable) ? new GeneralErrorType("network") : throwable instanceof u_2 ? new GeneralErrorType(String.valueOf(((u_2) throwable).a())) : new GeneralErrorType("unknown");
    }
}
