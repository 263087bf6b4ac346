/*
 * Declares the Retrofit endpoints for parts, scanned records and exports. Each call returns an
 * RxJava Single that emits the decoded body or an error, and each path is resolved against the
 * base URL that RetrofitFactory sets.
 */
package d.b.a.api;

import com.garviren.spac_pro.model.Data;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface PartsService {
    @GET("export/{id}")
    @Streaming
    Single<ResponseBody> downloadExport(@Path("id") String id);

    @GET("parts")
    Single<Data.AllPartsResponse> getParts();

    @GET("parts/{id}")
    Single<Data.PartsResponse> getPart(@Path("id") String id);

    @GET("scanned")
    Single<Data.AllScannedResponse> getScanned();

    @PUT("parts/{id}")
    Single<Data.GeneralResponse> updatePart(@Path("id") String id, @Body Data.Parts parts);

    @POST("parts")
    Single<Data.GeneralResponse> uploadParts(@Body Data.Parts parts);

    @POST("scanned")
    Single<Data.GeneralResponse> uploadScanned(@Body Data.Scanned scanned);
}
