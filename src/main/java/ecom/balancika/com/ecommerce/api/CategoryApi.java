/*
 * Declares Retrofit GET endpoints for walking the category tree: main categories, their sub
 * categories, the level two to three list and the items under a category. Every call but the
 * parent lookup is paged by pageNum and rowNum query values.
 */
package ecom.balancika.com.ecommerce.api;

import ecom.balancika.com.ecommerce.screen.categorylevel2.entity.CategoryTwoResponse;
import ecom.balancika.com.ecommerce.screen.home.fragment.category.entity.CategoryLv1Response;
import ecom.balancika.com.ecommerce.screen.productbycategory.entity.category.CategoryResponse;
import ecom.balancika.com.ecommerce.screen.subcategory.entiy.sub_category2.SubCategoryResponse;
import ecom.balancika.com.ecommerce.screen.subcategory.entiy.sub_category3.SubCategory3Response;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CategoryApi {
    @GET("api/category/subitem")
    Observable<CategoryResponse> getCategory(@Query("categoryId")int id, @Query("pageNum") int pageNum, @Query("rowNum") int rowNum);

    @GET("api/category/main")
    Observable<CategoryLv1Response> getMainCategory(@Query("pageNum") int pageNum, @Query("rowNum") int rowNum);

    /**
     * getSubCategoryTitle and getCategoryLevelTwo take the same mainCategoryId and paging values
     * but hit different paths and parse different response types.
     */
    @GET("api/category/sub")
    Observable<SubCategory3Response> getSubCategoryTitle(@Query("mainCategoryId")int main_category_id,@Query("pageNum") int pageNum, @Query("rowNum") int rowNum);

    @GET("api/category/sub/lv2-lv3")
    Observable<CategoryTwoResponse> getCategoryLevelTwo(@Query("mainCategoryId")int main_category_id,@Query("pageNum") int pageNum, @Query("rowNum") int rowNum);

    /**
     * The only unpaged lookup here; it takes a single id.
     */
    @GET("api/category/parent")
    Observable<SubCategoryResponse> getSubCategoryByParent(@Query("id")int id);

}
