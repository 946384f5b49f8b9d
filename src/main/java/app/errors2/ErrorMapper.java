package app.errors2;

import app.defaults.ErrorExtKt;

import app.screen.ErrorType;
import app.screen.GeneralErrorType;

import retrofit2.HttpException;

public abstract class ErrorMapper {
    public static final ErrorType toErrorReason(Throwable throwable) {
        return mapErrorReason(throwable);
    }

    private static final ErrorType mapErrorReason(Throwable throwable) {
        // The order matters. Connection or timeout errors become "network" even if the throwable
        // is an HttpException, and anything else becomes "unknown".
        return ErrorExtKt.isConnectionOrTimeout(throwable) ? new GeneralErrorType("network") : throwable instanceof HttpException ? new GeneralErrorType(String.valueOf(((HttpException) throwable).code())) : new GeneralErrorType("unknown");
    }
}
