/*
 * Converts a Retrofit error response body into an ErrorModel with the response body converter of
 * the client that ApiClientBuilder builds. Any exception during conversion, such as a body that
 * does not parse, yields a new default ErrorModel instead.
 */
package app.support;

import android.content.Context;

import java.lang.annotation.Annotation;

import kr.calnenix.youyoungmaterial2.common.model.ErrorModel;

import network.ApiClientBuilder;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;

public abstract class ErrorParser {
    public static ErrorModel parseError(Context context, Response response) {
        ApiClientBuilder builder = new ApiClientBuilder();

        // A new client is built on every call to obtain this converter.
        Converter<ResponseBody, ErrorModel> converter =
                builder.build(context).responseBodyConverter(ErrorModel.class, new Annotation[0]);

        ErrorModel error;
        try {
            error = converter.convert(response.errorBody());
        } catch (Exception ex) {
            error = new ErrorModel();
        }

        return error;
    }
}
