/*
 * Retrofit declaration of the Linux command service: a paginated index and favourites list,
 * category lists, and reading and toggling a favourite. Each method takes a Continuation and
 * returns Object, so Retrofit runs it as a suspending call. The static $default helpers fill in
 * missing arguments. Each bit set in the mask swaps a parameter for the fixed "linux_cmd" app key
 * or "android" platform before calling the real method. Bits are counted by parameter position, so
 * appKey is bit 2 when mainId comes first and bit 1 when it does not.
 */
package unnamed;

import com.norbelia.linux.cmd.bean.Category;
import com.norbelia.linux.cmd.bean.IsFavorited;
import com.norbelia.linux.cmd.bean.LinuxBean;
import com.norbelia.linux.cmd.bean.NetDataListResponse;
import com.norbelia.linux.cmd.bean.NetDataResponse;
import com.norbelia.linux.cmd.bean.NetPaginationResponse;
import com.norbelia.linux.cmd.bean.NetResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface LinuxApi {
    @GET("api/v1/app/linux/v2/index")
    Object getIndex(@Query("size") int size, @Query("page") int page, @QueryMap Map<String, Object> filters, Continuation<? super NetPaginationResponse<LinuxBean>> continuation);

    @GET("api/v1/app/linux/v2/category")
    Object getCategory(@Query("app_key") String appKey, @Query("platform") String platform, Continuation<? super NetDataListResponse<Category>> continuation);

    @GET("api/v1/app/linux/favoritesCategories")
    Object favoritesCategories(@Query("app_key") String appKey, @Query("platform") String platform, Continuation<? super NetDataListResponse<Category>> continuation);

    /**
     * Takes the same paging and filter parameters as getIndex and yields the same response type,
     * but for the favourites endpoint.
     */
    @GET("api/v1/app/linux/favoritesList")
    Object favoritesList(@Query("size") int size, @Query("page") int page, @QueryMap Map<String, Object> filters, Continuation<? super NetPaginationResponse<LinuxBean>> continuation);

    @GET("api/v1/app/linux/isFavorite")
    Object isFavorite(@Query("mainId") int mainId, @Query("app_key") String appKey, @Query("platform") String platform, Continuation<? super NetDataResponse<IsFavorited>> continuation);

    /**
     * This is the only PUT in the interface, and it sends everything as query parameters with no
     * request body.
     */
    @PUT("api/v1/app/linux/toggleFavorite")
    Object toggleFavorite(@Query("mainId") int mainId, @Query("app_key") String appKey, @Query("platform") String platform, Continuation<? super NetResponse> continuation);

    // The default-argument helpers fill in the app key and platform for each bit set in the mask
    static Object isFavorite$default(LinuxApi linuxApi, int mainId, String appKey, String platform, Continuation continuation, int mask, Object handler) {
        // Example: mask 6 (bits 2 and 4) sends appKey "linux_cmd" and platform "android" whatever
        // the caller passed. Mask 0 passes the caller's values through unchanged, and bit 1
        // (mainId) has no default.
        if (handler == null) {
            if ((mask & 2) != 0) {
                appKey = "linux_cmd";
            }
            if ((mask & 4) != 0) {
                platform = "android";
            }
            return linuxApi.isFavorite(mainId, appKey, platform, continuation);
        }
        // Any non-null trailing marker is rejected: Errors.unsupported throws.
        Errors.unsupported("Super calls with default arguments not supported in this target, function: isFavorite");
        return null;
    }

    /**
     * With no leading mainId, bit 1 here is appKey and bit 2 is platform, so mask 3 fills in both.
     */
    static Object favoritesCategories$default(LinuxApi linuxApi, String appKey, String platform, Continuation continuation, int mask, Object handler) {
        if (handler == null) {
            if ((mask & 1) != 0) {
                appKey = "linux_cmd";
            }
            if ((mask & 2) != 0) {
                platform = "android";
            }
            return linuxApi.favoritesCategories(appKey, platform, continuation);
        }
        Errors.unsupported("Super calls with default arguments not supported in this target, function: favoritesCategories");
        return null;
    }

    /**
     * Uses the same bit layout as favoritesCategories: bit 1 for appKey and bit 2 for platform.
     */
    static Object getCategory$default(LinuxApi linuxApi, String appKey, String platform, Continuation continuation, int mask, Object handler) {
        if (handler == null) {
            if ((mask & 1) != 0) {
                appKey = "linux_cmd";
            }
            if ((mask & 2) != 0) {
                platform = "android";
            }
            return linuxApi.getCategory(appKey, platform, continuation);
        }
        Errors.unsupported("Super calls with default arguments not supported in this target, function: category");
        return null;
    }

    /**
     * Uses the same bit layout as isFavorite, because mainId holds bit 1 and has no default.
     */
    static Object toggleFavorite$default(LinuxApi linuxApi, int mainId, String appKey, String platform, Continuation continuation, int mask, Object handler) {
        if (handler == null) {
            if ((mask & 2) != 0) {
                appKey = "linux_cmd";
            }
            if ((mask & 4) != 0) {
                platform = "android";
            }
            return linuxApi.toggleFavorite(mainId, appKey, platform, continuation);
        }
        Errors.unsupported("Super calls with default arguments not supported in this target, function: toggleFavorite");
        return null;
    }
}
