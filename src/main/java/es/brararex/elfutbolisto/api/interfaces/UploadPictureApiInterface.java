/*
 * Declares an authenticated multipart POST that uploads one picture file as the publish_picture
 * part, alongside a picType text part.
 */
package es.brararex.elfutbolisto.api.interfaces;

import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.mime.TypedFile;

public interface UploadPictureApiInterface {

    @Multipart
    @POST("/api/upload/picture/upload_pics")
    Void uploadPics(@Header("Authorization") String authentication,@Part("picType") String picType, @Part("publish_picture") TypedFile file);

}
