/*
 * Declares the HTTP calls the app makes to a procurement and tender-approval server. Retrofit
 * turns each method into a POST against a path relative to the base URL, sending the arguments as
 * form fields, except the avatar upload, which sends multipart parts. Nearly every request carries
 * userName and password, and many add departId and roleId. Many detail screens come in pairs. One
 * method hits a dedicated endpoint with an id; a twin, usually named with a trailing c, posts a
 * shared task-detail field set to getAllHiTaskDetailByType. Replies arrive as RxJava streams
 * holding a Response or Response_ envelope, an entity directly, or the raw ResponseBody for the
 * caller to parse.
 */
package com.galbeno.tenderee_zdj.engine.http;

import com.galbeno.tenderee_zdj.entity.BaseUserInfoEntity;
import com.galbeno.tenderee_zdj.entity.BidBookMoneyListEntity;
import com.galbeno.tenderee_zdj.entity.BidRecordEntity;
import com.galbeno.tenderee_zdj.entity.BulletinListDetailEntity;
import com.galbeno.tenderee_zdj.entity.CalendarEntity;
import com.galbeno.tenderee_zdj.entity.ChangeDetailEntity;
import com.galbeno.tenderee_zdj.entity.ChangePeopleEntity;
import com.galbeno.tenderee_zdj.entity.DetailQualificationsEntity;
import com.galbeno.tenderee_zdj.entity.EvalutionMethodDetailEntity;
import com.galbeno.tenderee_zdj.entity.ExamineTenderDocumentsDetailEntity;
import com.galbeno.tenderee_zdj.entity.ExpertForRecommendDetailEntity;
import com.galbeno.tenderee_zdj.entity.ExpertStorageEntity;
import com.galbeno.tenderee_zdj.entity.HaveDoneCountEntity;
import com.galbeno.tenderee_zdj.entity.HaveDoneEntity;
import com.galbeno.tenderee_zdj.entity.HaveDoneListEntity;
import com.galbeno.tenderee_zdj.entity.LoginEntity;
import com.galbeno.tenderee_zdj.entity.MainInfoEntity;
import com.galbeno.tenderee_zdj.entity.MessageEntity;
import com.galbeno.tenderee_zdj.entity.PackListDetailEntity;
import com.galbeno.tenderee_zdj.entity.PlanDetailForTenderEntity;
import com.galbeno.tenderee_zdj.entity.ProjectDetailsEntity;
import com.galbeno.tenderee_zdj.entity.ProjectEntity;
import com.galbeno.tenderee_zdj.entity.ProjectFileEntity;
import com.galbeno.tenderee_zdj.entity.ProjectInfoDatagridEntity;
import com.galbeno.tenderee_zdj.entity.ProjectNoticeEntity;
import com.galbeno.tenderee_zdj.entity.ReInSupplierDetailEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.Response_;
import com.galbeno.tenderee_zdj.entity.SignupAuditDetailEntity;
import com.galbeno.tenderee_zdj.entity.SignupListEntity;
import com.galbeno.tenderee_zdj.entity.SignupRecordEntity;
import com.galbeno.tenderee_zdj.entity.SpecialForInstructionEntity;
import com.galbeno.tenderee_zdj.entity.SubjectMatterListDetaEntity;
import com.galbeno.tenderee_zdj.entity.TBClarificationDetailEntity;
import com.galbeno.tenderee_zdj.entity.TBClarificationReplyDetailEntity;
import com.galbeno.tenderee_zdj.entity.TBExpertEntity;
import com.galbeno.tenderee_zdj.entity.TBFailBulletinDetailEntity;
import com.galbeno.tenderee_zdj.entity.TBSignupBlackNameEntity;
import com.galbeno.tenderee_zdj.entity.TaskPlanSummaryPlanEntity;
import com.galbeno.tenderee_zdj.entity.TenderFileEntity;
import com.galbeno.tenderee_zdj.entity.ToExamineEntity;
import com.galbeno.tenderee_zdj.entity.UpdateCheckEntity;
import com.galbeno.tenderee_zdj.entity.UploadImgEntity;
import com.galbeno.tenderee_zdj.entity.VersionEntity;
import com.galbeno.tenderee_zdj.entity.WaitCountEntity;
import com.galbeno.tenderee_zdj.entity.WaitListEntity;
import com.galbeno.tenderee_zdj.entity.WaitPayDetailsEntity;
import com.galbeno.tenderee_zdj.entity.WaitPayEntity;
import com.galbeno.tenderee_zdj.entity.WaitProjectEntity;
import com.galbeno.tenderee_zdj.entity.WaitProjectFileEntity;
import com.galbeno.tenderee_zdj.entity.WaitProjectNoticeEntity;
import com.galbeno.tenderee_zdj.entity.WaitSignupDetailsEntity;
import com.galbeno.tenderee_zdj.entity.WaitSignupEntity;
import com.galbeno.tenderee_zdj.entity.WinningBidderDetailEntity;
import com.galbeno.tenderee_zdj.entity.WinningResultAuditEntity;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface APIService {
    /**
     * 用户注册登录
     * @param userName 账号
     * @param password 密码代传，时间戳
     * @param indentifyId 设备唯一语识
     * @param system 类型(ios,android,winphone)
     * @param version 版本号
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=pLogin")
    Flowable<Response<LoginEntity>> login(@Field("userName") String userName,
                                          @Field("password") String password,
                                          @Field("indentifyId") String indentifyId,
                                          @Field("system") String system,
                                          @Field("version") String version);
    /**
     * 退出登录
     * @param userName 账号名称
     * @param password 用户密码
     * @param roleId 角色ID
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=pLogout")
    Flowable<Response> pLogout(@Field("userName") String userName,
                                     @Field("password") String password,
                                     @Field("roleId") String roleId,
                                     @Field("token") String token);

    /**
     * 角色切换
     * @param userName 账号名称
     * @param password 用户密码
     * @param roleId 角色ID
     * @param token
     * @param brand 手机品牌
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=switchRoles")
    Flowable<Response> switchRoles(@Field("userName") String userName,
                                  @Field("password") String password,
                                  @Field("roleId") String roleId,
                                  @Field("token") String token,
                                    @Field("phoneBrand") String brand);

    /**
     * 用户信息接口
     * @param userName 账号名称
     * @param password 用户密码
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=POSTUserInfo")
    Flowable<Response<MainInfoEntity>> getUserInfo(@Field("userName") String userName,
                                                  @Field("password") String password);

    /**
     * 待办任务接口
     * @param userName 账号名称
     * @param password 用户密码
     * @param departId
     * @param roleId
     * @param project
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=projectList")
    Flowable<Response<WaitListEntity>> projectList(@Field("userName") String userName,
                                                   @Field("password") String password,
                                                   @Field("departId") String departId,
                                                   @Field("roleId") String roleId,
                                                   @Field("project") String project,
                                                   @Field("page") int page,
                                                   @Field("pageSize") int pageSize);

    /**
     * 已办
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param project
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=projectAlreadyList")
    Flowable<Response<HaveDoneListEntity>> projectAlreadyList(@Field("userName") String userName,
                                              @Field("password") String password,
                                              @Field("departId") String departId,
                                              @Field("roleId") String roleId,
                                              @Field("project") String project,
                                              @Field("page") int page,
                                              @Field("pageSize") int pageSize);

    /**
     * 已办（原始响应体）
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param project
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=projectAlreadyList")
    Flowable<ResponseBody> projectAlreadyListc(@Field("userName") String userName,
                                               @Field("password") String password,
                                               @Field("departId") String departId,
                                               @Field("roleId") String roleId,
                                               @Field("project") String project,
                                               @Field("page") int page,
                                               @Field("pageSize") int pageSize);
    /**
     * 待办任务 为批准的 已办任务 为批准的 所有接口返回数据
     * @param userName
     * @param password
     * @param roleId
     * @param departId
     * @param taskId
     * @param bizId
     * @param mainType
     * @param keyword
     * @param mainId
     * @param list
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getAllHiTaskDetailByType")
    Observable<ResponseBody> getAllHiTaskDetailByType(@Field("userName") String userName,
                                                          @Field("password") String password,
                                                          @Field("roleId") String roleId,
                                                          @Field("departId") String departId,
                                                          @Field("taskId") String taskId,
                                                          @Field("bizId") String bizId,
                                                          @Field("mainType") String mainType,
                                                          @Field("keyword") String keyword,
                                                          @Field("mainId") String mainId,
                                                          @Field("list") String list,
                                                          @Field("page") int page,
                                                          @Field("pageSize") int pageSize);
    /**
     * 待办已办任务个数
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=projectListAlreadyCount")
    Flowable<Response<HaveDoneCountEntity>> projectListAlreadyCount(@Field("userName") String userName,
                                                  @Field("password") String password,
                                                  @Field("departId") String departId,
                                                  @Field("roleId") String roleId);
    /**
     * 待办任务
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=projectListCountVersion2")
    Flowable<Response<WaitCountEntity>> getWaitCount(@Field("userName") String userName,
                                                     @Field("password") String password,
                                                     @Field("departId") String departId,
                                                     @Field("roleId") String roleId);

    /**
     * 版本更新信息的入口
     * @param indentifyId 设备唯一标识
     * @return version : {"url":"安装包下载路径","result":"更新描述","isForce":"是否强制更新","version":"版本号"}
     * 当返回isForce = true 强制更新
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getAPKVersion")
    Flowable<Response<VersionEntity>> getAPKVersion(@Field("indentifyId") String indentifyId);
    
    /**
     * 版本更新信息的入口
     * @param userName 账号名称
     * @param password 用户密码
     * @param toolType  类型(ios,android,winphone)
     * @param version 版本号
     * @return 版本信息：
     * version : {"url":"安装包下载路径","result":"更新描述","isForce":"是否强制更新","version":"版本号"}
     * 当返回isForce = true 强制更新
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getUpdateVersionInfo")
    Flowable<Response<VersionEntity>> getUpdateVersionInfo(@Field("userName") String userName,
                                                           @Field("password") String password,
                                                           @Field("toolType") String toolType,
                                                           @Field("version") String version);
    /**
     * 版本更新信息的入口
     * @param toolType  类型(ios,android,winphone)
     * @param platformId 平台ID
     * @param version 版本号
     * @return 版本信息：
     * version : {"url":"安装包下载路径","result":"更新描述","isForce":"是否强制更新","version":"版本号"}
     * 当返回isForce = true 强制更新
     */
    @FormUrlEncoded
    @POST("toolVersionUpdateController.do?getToolUpdateVersionInfo")
    Flowable<Response_<VersionEntity>> getToolUpdateVersionInfo(@Field("toolType") String toolType,
                                                         @Field("platformId") String platformId,
                                                         @Field("version") String version);
    /**
     * 版本更新信息的入口
     * @param toolType  类型(ios,android,winphone)
     * @param platformId 平台ID
     * @param version 版本号
     * @return 版本信息：
     * version : {"url":"安装包下载路径","result":"更新描述","isForce":"是否强制更新","version":"版本号"}
     * 当返回isForce = true 强制更新
     */
    @FormUrlEncoded
    @POST("toolVersionUpdateController.do?getToolUpdateVersionInfo")
    Observable<ResponseBody> getToolUpdateVersionInfoc(@Field("toolType") String toolType,
                                                                @Field("platformId") String platformId,
                                                                @Field("version") String version);
    /**
     * 上传新头像
     * @param userName
     * @param password
     * @param file 头像
     * @return Response.result
     */
    @Multipart
    @POST("uploadUserLogo.do?method=upload")
    Flowable<Response<UploadImgEntity>> upload(@Part("userName") RequestBody userName, @Part("password") RequestBody password, @Part MultipartBody.Part file);
    /**
     * 用户修改信息（姓名、手机号、邮箱、头像）
     * @return Response.result:{userName:str,realName:str,password:str,mobilePhone:str,messAge:str,errMessage:str,department:str}
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=updateUserInfo")
    Flowable<Response<BaseUserInfoEntity>> updateUserInfo(@Field("userName") String userName,
                                                          @Field("password") String password,
                                                          @Field("realName") String realName,
                                                          @Field("mobilePhone")String mobilePhone,
                                                          @Field("email")String email,
                                                          @Field("logo")String logo);

    /**
     * 用户修改头像
     * @return Response.result:{userName:str,realName:str,password:str,mobilePhone:str,messAge:str,errMessage:str,department:str}
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=uploadLogo")
    Flowable<Response<BaseUserInfoEntity>> updateLogo(@Field("Head") String head,
                                                      @Field("userName") String userName,
                                                      @Field("password") String password);
    /**
     * 用户修改信息（修改密码）
     * @return Response.result:{userName:str,realName:str,password:str,mobilePhone:str,messAge:str,errMessage:str,department:str}
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=changePassword")
    Flowable<Response<BaseUserInfoEntity>> changePassword(@Field("userName") String userName,
                                                          @Field("password") String password,
                                                          @Field("newPassword") String newPassword);

    /**
     * 获取采购登记列表
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getSignupList")
    Flowable<Response<SignupListEntity>> getSignupList(@Field("userName") String userName,
                                                       @Field("password") String password,
                                                       @Field("departId") String departId,
                                                       @Field("roleId") String roleId,
                                                       @Field("id") String id,
                                                       @Field("page") int page,
                                                       @Field("pageSize") int pageSize);
    /**
     * 获取采购登记列表
     * @param userName
     * @param password
     * @param roleId
     * @param departId
     * @param taskId
     * @param bizId
     * @param mainType
     * @param keyword
     * @param mainId
     * @param list
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getAllHiTaskDetailByType")
    Flowable<Response<SignupListEntity>> getSignupListc(@Field("userName") String userName,
                                                       @Field("password") String password,
                                                       @Field("roleId") String roleId,
                                                       @Field("departId") String departId,
                                                       @Field("taskId") String taskId,
                                                       @Field("bizId") String bizId,
                                                       @Field("mainType") String mainType,
                                                       @Field("keyword") String keyword,
                                                       @Field("mainId") String mainId,
                                                       @Field("list") String list,
                                                       @Field("page") int page,
                                                       @Field("pageSize") int pageSize);
    /**
     * 获取详情采购登记列表
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getTBClarificationListDetail")
    Flowable<Response<SignupListEntity>> getTBClarificationListDetail(@Field("userName") String userName,
                                                                      @Field("password") String password,
                                                                      @Field("departId") String departId,
                                                                      @Field("roleId") String roleId,
                                                                      @Field("id") String id,
                                                                      @Field("page") int page,
                                                                      @Field("pageSize") int pageSize);
    /**
     * 获取详情采购登记列表
     * @param userName
     * @param password
     * @param roleId
     * @param departId
     * @param taskId
     * @param bizId
     * @param mainType
     * @param keyword
     * @param mainId
     * @param list
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getAllHiTaskDetailByType")
    Flowable<Response<SignupListEntity>> getTBClarificationListDetailc(@Field("userName") String userName,
                                                                      @Field("password") String password,
                                                                      @Field("roleId") String roleId,
                                                                      @Field("departId") String departId,
                                                                      @Field("taskId") String taskId,
                                                                      @Field("bizId") String bizId,
                                                                      @Field("mainType") String mainType,
                                                                      @Field("keyword") String keyword,
                                                                      @Field("mainId") String mainId,
                                                                      @Field("list") String list,
                                                                      @Field("page") int page,
                                                                      @Field("pageSize") int pageSize);

    /**
     * 获取标书费支付列表
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getDocPayList")
    Flowable<Response<BidBookMoneyListEntity>> getDocPayList(@Field("userName") String userName,
                                                             @Field("password") String password,
                                                             @Field("departId") String departId,
                                                             @Field("roleId") String roleId,
                                                             @Field("id") String id,
                                                             @Field("page") int page,
                                                             @Field("pageSize") int pageSize);
    /**
     * 获取标书费支付列表
     * @param userName
     * @param password
     * @param roleId
     * @param departId
     * @param taskId
     * @param bizId
     * @param mainType
     * @param keyword
     * @param mainId
     * @param list
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getAllHiTaskDetailByType")
    Flowable<Response<BidBookMoneyListEntity>> getDocPayListc(@Field("userName") String userName,
                                                             @Field("password") String password,
                                                             @Field("roleId") String roleId,
                                                             @Field("departId") String departId,
                                                             @Field("taskId") String taskId,
                                                             @Field("bizId") String bizId,
                                                             @Field("mainType") String mainType,
                                                             @Field("keyword") String keyword,
                                                             @Field("mainId") String mainId,
                                                             @Field("list") String list,
                                                             @Field("page") int page,
                                                             @Field("pageSize") int pageSize);
    /**
     * 获取采购登记详情
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getTBClarificationDetail")
    Flowable<Response<TBClarificationDetailEntity>> getTBClarificationDetail(@Field("userName") String userName,
                                                           @Field("password") String password,
                                                           @Field("departId") String departId,
                                                           @Field("roleId") String roleId,
                                                           @Field("id") String id);

    /**
     * 获取标书费支付详情
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getExamineTenderDocumentsDetail")
    Flowable<Response<ExamineTenderDocumentsDetailEntity>> getExamineTenderDocumentsDetail(@Field("userName") String userName,
                                                                                           @Field("password") String  password,
                                                                                           @Field("departId") String  departId,
                                                                                           @Field("roleId") String  roleId,
                                                                                           @Field("id") String  id);
    /**
     * 批量通过标书费支付详情
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getDocPayAudit")
    Flowable<Response<ExamineTenderDocumentsDetailEntity>> getDocPayAudit(@Field("userName") String userName,
                                                                                           @Field("password") String  password,
                                                                                           @Field("departId") String  departId,
                                                                                           @Field("roleId") String  roleId,
                                                                                           @Field("id") String  id);

    /**
     * 批量拒绝标书费支付详情
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @param reason
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getDocPayNotAudit")
    Flowable<Response<ExamineTenderDocumentsDetailEntity>> getDocPayNotAudit(@Field("userName") String userName,
                                                                             @Field("password") String  password,
                                                                             @Field("departId") String  departId,
                                                                             @Field("roleId") String  roleId,
                                                                             @Field("id") String  id,
                                                                             @Field("reason") String  reason);


    /**
     * 获取详情采购登记详情
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getTBClarificationReplyDetail")
    Flowable<Response<TBClarificationReplyDetailEntity>> getTBClarificationReplyDetail(@Field("userName") String userName,
                                                                     @Field("password") String password,
                                                                     @Field("departId") String departId,
                                                                     @Field("roleId") String roleId,
                                                                     @Field("id") String id);

    /**
     * 获取详情采购登记详情
     * @param userName
     * @param password
     * @param roleId
     * @param departId
     * @param taskId
     * @param bizId
     * @param mainType
     * @param keyword
     * @param mainId
     * @param list
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getAllHiTaskDetailByType")
    Flowable<Response<TBClarificationReplyDetailEntity>> getTBClarificationReplyDetailc(@Field("userName") String userName,
                                                                                       @Field("password") String password,
                                                                                       @Field("roleId") String roleId,
                                                                                       @Field("departId") String departId,
                                                                                       @Field("taskId") String taskId,
                                                                                       @Field("bizId") String bizId,
                                                                                       @Field("mainType") String mainType,
                                                                                       @Field("keyword") String keyword,
                                                                                       @Field("mainId") String mainId,
                                                                                       @Field("list") String list,
                                                                                       @Field("page") int page,
                                                                                       @Field("pageSize") int pageSize);
    /**
     * 导出报名审核细
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param flag
     * @param tBSignupId
     * @param tid
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getSignupAuditDetail")
    Flowable<Response<SignupAuditDetailEntity>> getSignupAuditDetail(@Field("userName") String userName,
                                                                     @Field("password") String password,
                                                                     @Field("departId") String departId,
                                                                     @Field("roleId") String roleId,
                                                                     @Field("flag") String flag,
                                                                     @Field("tBSignupId") String tBSignupId,
                                                                     @Field("tid") String tid);

    /**
     * 批量通过报名档案
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getSignupAudit")
    Flowable<Response<SignupAuditDetailEntity>> getSignupAudit(@Field("userName") String userName,
                                                                                        @Field("password") String  password,
                                                                                        @Field("departId") String  departId,
                                                                                        @Field("roleId") String  roleId,
                                                                                        @Field("id") String  id);

    /**
     * 批量拒绝报名档案
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @param reason
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getSignupNotAudit")
    Flowable<Response<SignupAuditDetailEntity>> getSignupNotAudit(@Field("userName") String userName,
                                                               @Field("password") String  password,
                                                               @Field("departId") String  departId,
                                                               @Field("roleId") String  roleId,
                                                               @Field("id") String  id,
                                                               @Field("reason") String  reason);

    /**
     * 获取最新招标信息
     * @param userName
     * @param password
     * @param roleId
     * @param departId
     * @param tenderId
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getPlanDetailForTender")
    Flowable<Response<PlanDetailForTenderEntity>> getPlanDetailForTender(@Field("userName") String userName,
                                                                         @Field("password") String password,
                                                                         @Field("roleId") String roleId,
                                                                         @Field("departId") String departId,
                                                                         @Field("tenderId") String tenderId,
                                                                         @Field("page") int page,
                                                                         @Field("pageSize") int pageSize);

    /**
     * 批量通过报名审核
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @param userValue
     * @param programAndSecond
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getPlanDetailPass")
    Flowable<Response<WinningBidderDetailEntity>> getPlanDetailPass(@Field("userName") String userName,
                                                                  @Field("password") String password,
                                                                  @Field("departId") String departId,
                                                                  @Field("roleId") String roleId,
                                                                  @Field("id") String id,
                                                                  @Field("userValue") String userValue,
                                                                  @Field("programAndSecond") String programAndSecond);

    /**
     * 批量拒绝报名审核
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @param reason
     * @param programAndSecond
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getPlanDetailNotPass")
    Flowable<Response<WinningBidderDetailEntity>> getPlanDetailNotPass(@Field("userName") String userName,
                                                                    @Field("password") String password,
                                                                    @Field("departId") String departId,
                                                                    @Field("roleId") String roleId,
                                                                    @Field("id") String id,
                                                                    @Field("reason") String reason,
                                                                    @Field("programAndSecond") String programAndSecond);

    /**
     * 获取公告详情
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getBulletinListDetail")
    Flowable<Response<BulletinListDetailEntity>> getBulletinListDetail(@Field("userName") String userName,
                                                                                      @Field("password") String  password,
                                                                                      @Field("departId") String  departId,
                                                                                      @Field("roleId") String  roleId,
                                                                                      @Field("id") String  id);
    /**
     * 获取标书费支付详情
     * @param userName
     * @param password
     * @param id 标书费支付ID
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getWaitHandleMsgDetailDocPay")
    Flowable<Response<WaitPayDetailsEntity>> getDetailDocPay(@Field("userName") String userName,
                                                                                      @Field("password") String  password,
                                                                                      @Field("docPayId") String  id);
    /**
     * 获取报名详情
     * @param userName
     * @param password
     * @param id 报名ID
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getWaitHandleMsgDetailSignup")
    Flowable<Response<WaitSignupDetailsEntity>> getSignupDetail(@Field("userName") String userName,
                                                          @Field("password") String  password,
                                                          @Field("signupId") String  id);
    /**
     * 获取最新公告信息
     * @param userName
     * @param password
     * @param projectId
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getBulletinList")
    Flowable<Response<ProjectNoticeEntity>> getBulletinList(@Field("userName") String userName,
                                                           @Field("password") String  password,
                                                           @Field("projectId") String  projectId);

    /**
     * 登记补遗澄清意见记录
     * @param userName
     * @param password
     * @param projectId
     * @param packsNo
     * @param packid
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getSignUpList")
    Flowable<Response<SignupRecordEntity>> getSignUpList(@Field("userName") String userName,
                                                         @Field("password") String  password,
                                                         @Field("projectId") String  projectId,
                                                         @Field("packsNo") String  packsNo,
                                                         @Field("packid") String  packid);
    /**
     * 登记购买招标文件记录
     * @param userName
     * @param password
     * @param projectId
     * @param packsNo
     * @param packid
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getBidList")
    Flowable<Response<BidRecordEntity>> getBidList(@Field("userName") String userName,
                                                   @Field("password") String  password,
                                                   @Field("projectId") String  projectId,
                                                   @Field("packsNo") String  packsNo,
                                                   @Field("packid") String  packid);
    /**
     * 已完成详情  改变流程
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getChangeDetail")
    Flowable<Response<ChangeDetailEntity>> getChangeDetail(@Field("userName") String userName,
                                                               @Field("password") String password,
                                                               @Field("departId") String departId,
                                                               @Field("roleId") String roleId,
                                                               @Field("id") String id);
    /**
     * 已完成详情  改变流程
     * @param userName
     * @param password
     * @param roleId
     * @param departId
     * @param taskId
     * @param bizId
     * @param mainType
     * @param keyword
     * @param mainId
     * @param list
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getAllHiTaskDetailByType")
    Flowable<Response<ChangeDetailEntity>> getChangeDetailc(@Field("userName") String userName,
                                                           @Field("password") String password,
                                                           @Field("roleId") String roleId,
                                                           @Field("departId") String departId,
                                                           @Field("taskId") String taskId,
                                                           @Field("bizId") String bizId,
                                                           @Field("mainType") String mainType,
                                                           @Field("keyword") String keyword,
                                                           @Field("mainId") String mainId,
                                                           @Field("list") String list,
                                                           @Field("page") int page,
                                                           @Field("pageSize") int pageSize);

    /**
     * 中标结果审核
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param taskId
     * @param bizId
     * @param tenderId
     * @param optFlag
     * @param reason
     * @param selectUsersValue
     * @param processDepartsValue
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=winningResultAudit")
    Flowable<Response<WinningResultAuditEntity>> winningResultAudit(@Field("userName") String userName,
                                                                     @Field("password") String password,
                                                                     @Field("departId") String departId,
                                                                     @Field("roleId") String roleId,
                                                                     @Field("taskId") String taskId,
                                                                     @Field("bizId") String bizId,
                                                                     @Field("tenderId") String tenderId,
                                                                    @Field("optFlag") String optFlag,
                                                                    @Field("reason") String reason,
                                                                    @Field("selectUsersValue") String selectUsersValue,
                                                                    @Field("processDepartsValue") String processDepartsValue);
    /**
     * 专家更换审核
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param taskId
     * @param bizId
     * @param tenderId
     * @param optFlag
     * @param reason
     * @param selectUsersValue
     * @return
     */
    @Deprecated
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=expertChangeAudit")
    Flowable<Response<WinningResultAuditEntity>> expertChangeAudit(@Field("userName") String userName,
                                                                    @Field("password") String password,
                                                                    @Field("departId") String departId,
                                                                    @Field("roleId") String roleId,
                                                                    @Field("taskId") String taskId,
                                                                    @Field("bizId") String bizId,
                                                                    @Field("tenderId") String tenderId,
                                                                    @Field("optFlag") String optFlag,
                                                                    @Field("reason") String reason,
                                                                    @Field("selectUsersValue") String selectUsersValue);

    /**
     * 中标后批量通过审核(个人)
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param taskId
     * @param bizId
     * @param reason :理由
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=datagridPass")
    Flowable<Response<ToExamineEntity>> getDatagridPass(@Field("userName") String userName,
                                                        @Field("password") String password,
                                                        @Field("departId") String departId,
                                                        @Field("roleId") String roleId,
                                                        @Field("taskId") String taskId,
                                                        @Field("bizId") String bizId,
                                                        @Field("reason") String reason);
    /**
     * 中标后批量拒绝审核(个人)
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param taskId
     * @param reason :理由
     * @param bizId
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=datagridNotPass")
    Flowable<Response<ToExamineEntity>> getDatagridNotPass(@Field("userName") String userName,
                                                           @Field("password") String password,
                                                           @Field("departId") String departId,
                                                           @Field("roleId") String roleId,
                                                           @Field("taskId") String taskId,
                                                           @Field("reason") String reason,
                                                           @Field("bizId") String bizId);

    /**
     * 确认保证金已缴纳(个人)
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param taskId
     * @param usersValue :下一操作人员
     * @param usersId :下一操作人员userId
     * @param reason :理由
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=determine")
    Flowable<Response<ToExamineEntity>> getDetermine(@Field("userName") String userName,
                                                           @Field("password") String password,
                                                           @Field("departId") String departId,
                                                           @Field("roleId") String roleId,
                                                           @Field("taskId") String taskId,
                                                           @Field("usersValue") String usersValue,
                                                           @Field("usersId") String usersId,
                                                           @Field("reason") String reason);

    /**
     * 评标办法审核通过(个人)
     * @param userName 用户名
     * @param password 用户密码
     * @param departId 部门名
     * @param roleId 角色名
     * @param ruTaskId 流图taskId
     * @param taskId 当前节点taskId
     * @param reason 理由
     * @param userValue 下一操作人员useId
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getEvalutionMethodAuditdPass")
    Flowable<Response<ToExamineEntity>> getEvalutionMethodAuditdPass(@Field("userName") String userName,
                                                                     @Field("password") String password,
                                                                     @Field("departId") String departId,
                                                                     @Field("roleId") String roleId,
                                                                     @Field("ruTaskId") String ruTaskId,
                                                                     @Field("taskId") String taskId,
                                                                     @Field("reason") String reason,
                                                                     @Field("userValue") String userValue);
    /**
     * 评标办法审核拒绝(个人)
     * @param userName 用户名
     * @param password 用户密码
     * @param departId 部门名
     * @param roleId 角色名
     * @param ruTaskId 流图taskId
     * @param taskId 当前节点taskId
     * @param reason 理由
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getEvalutionMethodAuditdNotPass")
    Flowable<Response<ExamineTenderDocumentsDetailEntity>> getEvalutionMethodAuditdNotPass(@Field("userName") String userName,
                                                                            @Field("password") String password,
                                                                            @Field("departId") String departId,
                                                                            @Field("roleId") String roleId,
                                                                            @Field("ruTaskId") String ruTaskId,
                                                                            @Field("taskId") String taskId,
                                                                            @Field("reason") String reason);
    /**
     * 评标办法审核详情（个人）
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @param ruTaskId
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getEvalutionMethodDetail")
    Flowable<Response<EvalutionMethodDetailEntity>> getEvalutionMethodDetail(@Field("userName") String userName,
                                                                             @Field("password") String password,
                                                                             @Field("departId") String departId,
                                                                             @Field("roleId") String roleId,
                                                                             @Field("id") String id,
                                                                           @Field("ruTaskId") String ruTaskId,
                                                                             @Field("page") int page,
                                                                             @Field("pageSize") int pageSize);
        /**
         * 评标办法审核详情（个人）
         * @param userName
         * @param password
         * @param roleId
         * @param departId
         * @param taskId
         * @param bizId
         * @param ruTaskId
         * @param mainType
         * @param keyword
         * @param mainId
         * @param list
         * @param page
         * @param pageSize
         * @return
         */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getAllHiTaskDetailByType")
    Flowable<Response<EvalutionMethodDetailEntity>> getEvalutionMethodDetailc(@Field("userName") String userName,
                                                                             @Field("password") String password,
                                                                             @Field("roleId") String roleId,
                                                                             @Field("departId") String departId,
                                                                             @Field("taskId") String taskId,
                                                                             @Field("bizId") String bizId,
                                                                             @Field("ruTaskId") String ruTaskId,
                                                                             @Field("mainType") String mainType,
                                                                             @Field("keyword") String keyword,
                                                                             @Field("mainId") String mainId,
                                                                             @Field("list") String list,
                                                                             @Field("page") int page,
                                                                             @Field("pageSize") int pageSize);
    /**
     * 专家通过(个人)
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @param alreadyStatus
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getPick")
    Flowable<Response<ToExamineEntity>> getPick(@Field("userName") String userName,
                                                @Field("password") String password,
                                                @Field("departId") String departId,
                                                @Field("roleId") String roleId,
                                                @Field("id") String id,
                                                @Field("alreadyStatus") String alreadyStatus);
    /**
     * 专家推荐详情(个人)
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @param ruTaskId 流图ruTaskId
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getExpertForRecommendDetail")
    Flowable<Response<ExpertForRecommendDetailEntity>> getExpertForRecommendDetail(@Field("userName") String userName,
                                                @Field("password") String password,
                                                @Field("departId") String departId,
                                                @Field("roleId") String roleId,
                                                @Field("id") String id,
                                                @Field("ruTaskId") String ruTaskId);
    /**
     * 专家推荐(个人)
     * @param userName
     * @param password
     * @param roleId
     * @param departId
     * @param taskId
     * @param bizId
     * @param mainType
     * @param keyword
     * @param mainId
     * @param list
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getAllHiTaskDetailByType")
    Flowable<Response<ExpertForRecommendDetailEntity>> getExpertForRecommendDetailc(@Field("userName") String userName,
                                                                                   @Field("password") String password,
                                                                                   @Field("roleId") String roleId,
                                                                                   @Field("departId") String departId,
                                                                                   @Field("taskId") String taskId,
                                                                                   @Field("bizId") String bizId,
                                                                                   @Field("mainType") String mainType,
                                                                                   @Field("keyword") String keyword,
                                                                                   @Field("mainId") String mainId,
                                                                                   @Field("list") String list,
                                                                                   @Field("page") int page,
                                                                                   @Field("pageSize") int pageSize);
    /**
     * 更改历史纪录(个人)
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getChangeAuditdPass")
    Flowable<Response<ToExamineEntity>> getChangeAuditdPass(@Field("userName") String userName,
                                                            @Field("password") String password,
                                                            @Field("departId") String departId,
                                                            @Field("roleId") String roleId,
                                                            @Field("id") String id);
    /**
     * 更改历史纪录(个人)
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @param reason
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getChangeAuditdNotPass")
    Flowable<Response<ToExamineEntity>> getChangeAuditdNotPass(@Field("userName") String userName,
                                                       @Field("password") String password,
                                                       @Field("departId") String departId,
                                                       @Field("roleId") String roleId,
                                                       @Field("id") String id,
                                                               @Field("reason") String reason);
    /**
     * 竞标名单审核(个人)
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getTBFailBulletinDetailPass")
    Flowable<Response<ToExamineEntity>> getTBFailBulletinDetailPass(@Field("userName") String userName,
                                                                       @Field("password") String password,
                                                                       @Field("departId") String departId,
                                                                       @Field("roleId") String roleId,
                                                                       @Field("id") String id);
    /**
     * 竞标名单审核(个人)
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @param reason
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getTBFailBulletinDetailNotPass")
    Flowable<Response<ToExamineEntity>> getTBFailBulletinDetailNotPass(@Field("userName") String userName,
                                                               @Field("password") String password,
                                                               @Field("departId") String departId,
                                                               @Field("roleId") String roleId,
                                                               @Field("id") String id,
                                                               @Field("reason") String reason);
    /**
     * 竞标名单审核(个人)
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getTBFailBulletinDetail")
    Flowable<Response<TBFailBulletinDetailEntity>> getTBFailBulletinDetail(@Field("userName") String userName,
                                                                                 @Field("password") String password,
                                                                                 @Field("departId") String departId,
                                                                                 @Field("roleId") String roleId,
                                                                                 @Field("id") String id);
    /**
     * 竞标名单审核 抢占(个人)
     * @param userName
     * @param password
     * @param roleId
     * @param departId
     * @param taskId
     * @param bizId
     * @param mainType
     * @param keyword
     * @param mainId
     * @param list
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getAllHiTaskDetailByType")
    Flowable<Response<TBFailBulletinDetailEntity>> getTBFailBulletinDetailc(@Field("userName") String userName,
                                                                           @Field("password") String password,
                                                                           @Field("roleId") String roleId,
                                                                           @Field("departId") String departId,
                                                                           @Field("taskId") String taskId,
                                                                           @Field("bizId") String bizId,
                                                                           @Field("mainType") String mainType,
                                                                           @Field("keyword") String keyword,
                                                                           @Field("mainId") String mainId,
                                                                           @Field("list") String list,
                                                                           @Field("page") int page,
                                                                           @Field("pageSize") int pageSize);

    /**
     * 已完成详情 专家更换退场
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getQuitExpertDetail")
    Flowable<ExpertStorageEntity> getQuitExpertDetail(@Field("userName") String userName,
                                                            @Field("password") String password,
                                                            @Field("departId") String departId,
                                                            @Field("roleId") String roleId,
                                                            @Field("id") String id);

    /**
     * 已完成详情 专家更换退场
     * @param userName
     * @param password
     * @param roleId
     * @param departId
     * @param taskId
     * @param bizId
     * @param mainType
     * @param keyword
     * @param mainId
     * @param list
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getAllHiTaskDetailByType")
    Flowable<ExpertStorageEntity> getQuitExpertDetailc(@Field("userName") String userName,
                                                        @Field("password") String password,
                                                        @Field("roleId") String roleId,
                                                        @Field("departId") String departId,
                                                        @Field("taskId") String taskId,
                                                        @Field("bizId") String bizId,
                                                        @Field("mainType") String mainType,
                                                        @Field("keyword") String keyword,
                                                        @Field("mainId") String mainId,
                                                        @Field("list") String list,
                                                        @Field("page") int page,
                                                        @Field("pageSize") int pageSize);
    /**
     * 已完成详情 专家重新抽取
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getReInRehireExpertDetail")
    Flowable<ExpertStorageEntity> getReInRehireExpertDetail(@Field("userName") String userName,
                                                                 @Field("password") String password,
                                                                 @Field("departId") String departId,
                                                                 @Field("roleId") String roleId,
                                                                 @Field("id") String id);

    /**
     * 已完成详情 专家重新抽取
     * @param userName
     * @param password
     * @param roleId
     * @param departId
     * @param taskId
     * @param bizId
     * @param mainType
     * @param keyword
     * @param mainId
     * @param list
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getAllHiTaskDetailByType")
    Flowable<ExpertStorageEntity> getReInRehireExpertDetailc(@Field("userName") String userName,
                                                                @Field("password") String password,
                                                                @Field("roleId") String roleId,
                                                                @Field("departId") String departId,
                                                                @Field("taskId") String taskId,
                                                                @Field("bizId") String bizId,
                                                                @Field("mainType") String mainType,
                                                                @Field("keyword") String keyword,
                                                                @Field("mainId") String mainId,
                                                                @Field("list") String list,
                                                                @Field("page") int page,
                                                                @Field("pageSize") int pageSize);

    /**
     * 已完成详情 专家更换退场
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getExpertStorageDetail")
    Flowable<Response<TBExpertEntity>> getExpertStorageDetail(@Field("userName") String userName,
                                                                      @Field("password") String password,
                                                                      @Field("departId") String departId,
                                                                      @Field("roleId") String roleId,
                                                                      @Field("id") String id);

    /**
     * 已完成详情 专家更换退场
     * @param userName
     * @param password
     * @param roleId
     * @param departId
     * @param taskId
     * @param bizId
     * @param mainType
     * @param keyword
     * @param mainId
     * @param list
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getAllHiTaskDetailByType")
    Flowable<ExpertStorageEntity> getExpertStorageDetailcc(@Field("userName") String userName,
                                                        @Field("password") String password,
                                                        @Field("roleId") String roleId,
                                                        @Field("departId") String departId,
                                                        @Field("taskId") String taskId,
                                                        @Field("bizId") String bizId,
                                                        @Field("mainType") String mainType,
                                                        @Field("keyword") String keyword,
                                                        @Field("mainId") String mainId,
                                                        @Field("list") String list,
                                                        @Field("page") int page,
                                                        @Field("pageSize") int pageSize);

    /**
     * 已完成详情 专家更换退场
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getExpertStorageDetail")
    Flowable<ExpertStorageEntity> getExpertStorageDetailc(@Field("userName") String userName,
                                                              @Field("password") String password,
                                                              @Field("departId") String departId,
                                                              @Field("roleId") String roleId,
                                                              @Field("id") String id);
    /**
     * 已完成详情 专家更换进场
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param taskId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=goDetailExpertChange")
    Flowable<Response<ChangePeopleEntity>> goDetailExpertChange(@Field("userName") String userName,
                                                    @Field("password") String password,
                                                    @Field("departId") String departId,
                                                    @Field("roleId") String roleId,
                                             @Field("taskId") String taskId,
                                                    @Field("id") String id);
    /**
     * 已完成详情 专家更换进场
     * @param userName
     * @param password
     * @param roleId
     * @param departId
     * @param taskId
     * @param bizId
     * @param mainType
     * @param keyword
     * @param mainId
     * @param list
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getAllHiTaskDetailByType")
    Flowable<Response<ChangePeopleEntity>> goDetailExpertChangec(@Field("userName") String userName,
                                                                 @Field("password") String password,
                                                                 @Field("roleId") String roleId,
                                                                 @Field("departId") String departId,
                                                                 @Field("taskId") String taskId,
                                                                 @Field("bizId") String bizId,
                                                                 @Field("mainType") String mainType,
                                                                 @Field("keyword") String keyword,
                                                                 @Field("mainId") String mainId,
                                                                 @Field("list") String list,
                                                                 @Field("page") int page,
                                                                 @Field("pageSize") int pageSize);
    /**
     * 已完成详情 供应商重新抽取
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getReInSupplierDetail")
    Flowable<Response<ReInSupplierDetailEntity>> getReInSupplierDetail(@Field("userName") String userName,
                                                               @Field("password") String password,
                                                               @Field("departId") String departId,
                                                               @Field("roleId") String roleId,
                                                               @Field("id") String id);
    /**
     * 已完成详情 供应商重新抽取
     * @param userName
     * @param password
     * @param roleId
     * @param departId
     * @param taskId
     * @param bizId
     * @param mainType
     * @param keyword
     * @param mainId
     * @param list
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getAllHiTaskDetailByType")
    Flowable<Response<ReInSupplierDetailEntity>> getReInSupplierDetailc(@Field("userName") String userName,
                                                                        @Field("password") String password,
                                                                        @Field("roleId") String roleId,
                                                                        @Field("departId") String departId,
                                                                        @Field("taskId") String taskId,
                                                                        @Field("bizId") String bizId,
                                                                        @Field("mainType") String mainType,
                                                                        @Field("keyword") String keyword,
                                                                        @Field("mainId") String mainId,
                                                                        @Field("list") String list,
                                                                        @Field("page") int page,
                                                                        @Field("pageSize") int pageSize);
    /**
     * 已完成详情 竞标名单/检查最新招标信息
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @param type 类型
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=updateCheck")
    Flowable<Response<UpdateCheckEntity>> getUpdateCheck(@Field("userName") String userName,
                                                         @Field("password") String password,
                                                         @Field("departId") String departId,
                                                         @Field("roleId") String roleId,
                                                         @Field("id") String id,
                                                         @Field("type") String type,
                                                         @Field("page") int page,
                                                         @Field("pageSize") int pageSize);
    /**
     * 已完成详情 竞标名单/检查最新招标信息
     * @param userName
     * @param password
     * @param roleId
     * @param departId
     * @param taskId
     * @param bizId
     * @param mainType
     * @param keyword
     * @param mainId
     * @param list
     * @param page
     * @param pageSize
     * @param type 类型
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getAllHiTaskDetailByType")
    Flowable<Response<UpdateCheckEntity>> getUpdateCheckc(@Field("userName") String userName,
                                                          @Field("password") String password,
                                                          @Field("roleId") String roleId,
                                                          @Field("departId") String departId,
                                                          @Field("taskId") String taskId,
                                                          @Field("bizId") String bizId,
                                                          @Field("mainType") String mainType,
                                                          @Field("keyword") String keyword,
                                                          @Field("mainId") String mainId,
                                                          @Field("list") String list,
                                                          @Field("page") int page,
                                                          @Field("pageSize") int pageSize,
                                                          @Field("type") String type);
    /**
     * 已完成详情 竞标名单/详情
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getBlacklistDetails")
    Flowable<Response<TBSignupBlackNameEntity>> getBlacklistDetails(@Field("userName") String userName,
                                                           @Field("password") String password,
                                                           @Field("departId") String departId,
                                                           @Field("roleId") String roleId,
                                                           @Field("id") String id);
    /**
     * 已完成详情 竞标名单/详情
     * @param userName
     * @param password
     * @param roleId
     * @param departId
     * @param taskId
     * @param bizId
     * @param mainType
     * @param keyword
     * @param mainId
     * @param list
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getAllHiTaskDetailByType")
    Flowable<Response<TBSignupBlackNameEntity>> getBlacklistDetailsc(@Field("userName") String userName,
                                                                    @Field("password") String password,
                                                                    @Field("roleId") String roleId,
                                                                    @Field("departId") String departId,
                                                                    @Field("taskId") String taskId,
                                                                    @Field("bizId") String bizId,
                                                                    @Field("mainType") String mainType,
                                                                    @Field("keyword") String keyword,
                                                                    @Field("mainId") String mainId,
                                                                    @Field("list") String list,
                                                                    @Field("page") int page,
                                                                    @Field("pageSize") int pageSize);
    /**
     * 已完成详情 供应商/详情
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getSupplierDetail")
    Flowable<Response<TBSignupBlackNameEntity>> getSupplierDetail(@Field("userName") String userName,
                                                                    @Field("password") String password,
                                                                    @Field("departId") String departId,
                                                                    @Field("roleId") String roleId,
                                                                    @Field("id") String id);

    /**
     * 已完成详情 竞标名单/详情
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param tid
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getBlackNameDetail")
    Flowable<Response<TBSignupBlackNameEntity>> getBlackNameDetail(@Field("userName") String userName,
                                                                   @Field("password") String password,
                                                                   @Field("departId") String departId,
                                                                   @Field("roleId") String roleId,
                                                                   @Field("id") String tid);

    /**
     * 已完成详情 验证险有效性
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getDetailQualifications")
    Flowable<Response<DetailQualificationsEntity>> getDetailQualifications(@Field("userName") String userName,
                                                                   @Field("password") String password,
                                                                   @Field("departId") String departId,
                                                                   @Field("roleId") String roleId,
                                                                   @Field("id") String id);
    /**
     * 已完成详情 验证险有效性
     * @param userName
     * @param password
     * @param roleId
     * @param departId
     * @param taskId
     * @param bizId
     * @param mainType
     * @param keyword
     * @param mainId
     * @param list
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getAllHiTaskDetailByType")
    Flowable<Response<DetailQualificationsEntity>> getDetailQualificationsc(@Field("userName") String userName,
                                                                           @Field("password") String password,
                                                                           @Field("roleId") String roleId,
                                                                           @Field("departId") String departId,
                                                                           @Field("taskId") String taskId,
                                                                           @Field("bizId") String bizId,
                                                                           @Field("mainType") String mainType,
                                                                           @Field("keyword") String keyword,
                                                                           @Field("mainId") String mainId,
                                                                           @Field("list") String list,
                                                                           @Field("page") int page,
                                                                           @Field("pageSize") int pageSize);
    /**
     * 已完成详情 专项指令
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=specialForInstructionDatagrid")
    Flowable<Response<SpecialForInstructionEntity>> specialForInstructionDatagrid(@Field("userName") String userName,
                                                                           @Field("password") String password,
                                                                           @Field("departId") String departId,
                                                                           @Field("roleId") String roleId,
                                                                           @Field("bizId") String id);


    /**
     * 已完成详情 专项指令
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=specialParentSendDetail")
    Flowable<Response<SpecialForInstructionEntity>> specialParentSendDetail(@Field("userName") String userName,
                                                                                 @Field("password") String password,
                                                                                 @Field("departId") String departId,
                                                                                 @Field("roleId") String roleId,
                                                                                 @Field("bizId") String id);
    /**
     * 已完成详情 专项指令
     * @param userName
     * @param password
     * @param roleId
     * @param departId
     * @param taskId
     * @param bizId
     * @param mainType
     * @param keyword
     * @param mainId
     * @param list
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getAllHiTaskDetailByType")
    Flowable<Response<SpecialForInstructionEntity>> specialForInstructionDatagridc(@Field("userName") String userName,
                                                                           @Field("password") String password,
                                                                           @Field("roleId") String roleId,
                                                                           @Field("departId") String departId,
                                                                           @Field("taskId") String taskId,
                                                                           @Field("bizId") String bizId,
                                                                           @Field("mainType") String mainType,
                                                                           @Field("keyword") String keyword,
                                                                           @Field("mainId") String mainId,
                                                                           @Field("list") String list,
                                                                           @Field("page") int page,
                                                                           @Field("pageSize") int pageSize);
    /**
     * 项目详情
     * @param userName
     * @param password
     * @param projectCode
     * @param proStatus
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getProjectDetail")
    Flowable<Response<ProjectDetailsEntity>> getProjectDetails(@Field("userName") String userName,
                                                               @Field("password") String password,
                                                               @Field("projectCode") String projectCode,
                                                               @Field("proStatus") String proStatus);

    /**
     * 项目列表
     * @param userName
     * @param password
     * @param page
     * @param pageSize
     * @param sortName
     * @param sort
     * @param search
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getProjectList")
    Flowable<Response<ProjectEntity>> getProjectList(@Field("userName") String userName,
                                                     @Field("password") String password,
                                                     @Field("page") int page,
                                                     @Field("pageSize") int pageSize,
                                                     @Field("sortName") String sortName,
                                                     @Field("sort") String sort,
                                                     @Field("search") String search);
    /**
     * Posts to projectDatagrid and parses the reply into WaitProjectEntity, the type
     * getTenderProjectDetail and getTenderProjectDetailc also return. Like getWaitProjectFile and
     * getWaitProjectNotice, it is keyed by tenderId rather than id, and all three take departId
     * and then roleId. A String field passed as null is dropped from the form body rather than
     * sent empty. For example, with tenderId null the body carries only userName, password,
     * departId and roleId, and the server receives no tenderId parameter at all.
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=projectDatagrid")
    Flowable<Response<WaitProjectEntity>> getWaitProjectDetails(@Field("userName") String userName,
                                                               @Field("password") String password,
                                                               @Field("departId") String departId,
                                                               @Field("roleId") String roleId,
                                                               @Field("tenderId") String tenderId);
    /**
     * 竞标名单/详情
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getProcfileDetail")
    Flowable<Response<TenderFileEntity>> getProcfileDetail(@Field("userName") String userName,
                                                                     @Field("password") String password,
                                                                     @Field("departId") String departId,
                                                                     @Field("roleId") String roleId,
                                                                     @Field("id") String id);

    /**
     * 竞标名单/详情
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getPackListDetail")
    Flowable<Response<PackListDetailEntity>> getPackListDetail(@Field("userName") String userName,
                                                       @Field("password") String password,
                                                       @Field("departId") String departId,
                                                       @Field("roleId") String roleId,
                                                       @Field("id") String id);

    /**
     * Sends the record id together with ruTaskId, a field that getEvalutionMethodDetail and
     * getExpertForRecommendDetail also take, alongside the credentials, departId and roleId. The
     * reply is read into WaitProjectEntity, the type shared with getWaitProjectDetails and
     * getTenderProjectDetailc. Creating the Flowable sends nothing. The POST goes out only when
     * the stream is subscribed, and each new subscription issues a fresh request, so resubscribing
     * after an error repeats the call.
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getTenderProjectDetail")
    Flowable<Response<WaitProjectEntity>> getTenderProjectDetail(@Field("userName") String userName,
                                                         @Field("password") String password,
                                                         @Field("departId") String departId,
                                                         @Field("roleId") String roleId,
                                                         @Field("id") String id,
                                                                 @Field("ruTaskId") String ruTaskId);

    /**
     * Twin of getTenderProjectDetail that posts the shared task-detail field set to
     * getAllHiTaskDetailByType. In place of id and ruTaskId it carries taskId, bizId, mainType,
     * keyword, mainId and list. Several methods, such as getSignupListc, post exactly these fields
     * to the same endpoint and differ only in the declared result type, so here the reply is
     * parsed as WaitProjectEntity. page and pageSize are primitive ints and are always sent. For
     * example, page 1 and pageSize 10 go out as page=1 and pageSize=10, while any null String
     * field is left out.
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getAllHiTaskDetailByType")
    Flowable<Response<WaitProjectEntity>> getTenderProjectDetailc(@Field("userName") String userName,
                                                                  @Field("password") String password,
                                                                  @Field("roleId") String roleId,
                                                                  @Field("departId") String departId,
                                                                  @Field("taskId") String taskId,
                                                                  @Field("bizId") String bizId,
                                                                  @Field("mainType") String mainType,
                                                                  @Field("keyword") String keyword,
                                                                  @Field("mainId") String mainId,
                                                                  @Field("list") String list,
                                                                  @Field("page") int page,
                                                                  @Field("pageSize") int pageSize);

    /**
     * 已完成详情 统计采购进度计划执行情况/第二次发布公告
     * @param userName
     * @param password
     * @param roleId
     * @param departId
     * @param taskId
     * @param bizId
     * @param mainType
     * @param keyword
     * @param mainId
     * @param list
     * @param page
     * @param pageSize
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getAllHiTaskDetailByType")
    Flowable<Response<TaskPlanSummaryPlanEntity>> getSecondIssuedDatagridc(@Field("userName") String userName,
                                                                          @Field("password") String password,
                                                                          @Field("roleId") String roleId,
                                                                          @Field("departId") String departId,
                                                                          @Field("taskId") String taskId,
                                                                          @Field("bizId") String bizId,
                                                                          @Field("mainType") String mainType,
                                                                          @Field("keyword") String keyword,
                                                                          @Field("mainId") String mainId,
                                                                          @Field("list") String list,
                                                                          @Field("page") int page,
                                                                          @Field("pageSize") int pageSize,
                                                                          @Field("type") String type);
    /**
     * 统计采购进度计划执行情况/第二次发布公告
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param planId 计划ID
     * @param type
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getSecondIssuedDatagrid")
    Flowable<Response<TaskPlanSummaryPlanEntity>> getSecondIssuedDatagrid(@Field("userName") String userName,
                                                                          @Field("password") String password,
                                                                          @Field("departId") String departId,
                                                                          @Field("roleId") String roleId,
                                                                          @Field("planId") String planId,
                                                                          @Field("type") String type,
                                                                          @Field("page") int page,
                                                                          @Field("pageSize") int pageSize);
    /**
     * 统计采购进度计划执行情况/供应商重新抽取、关联供应商
     * @param userName
     * @param password
     * @param roleId
     * @param departId
     * @param taskId
     * @param bizId
     * @param mainType
     * @param keyword
     * @param mainId
     * @param list
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getAllHiTaskDetailByType")
    Flowable<Response<TaskPlanSummaryPlanEntity>> getsummaryPlanDatagrid(@Field("userName") String userName,
                                                                         @Field("password") String password,
                                                                         @Field("roleId") String roleId,
                                                                         @Field("departId") String departId,
                                                                         @Field("taskId") String taskId,
                                                                         @Field("bizId") String bizId,
                                                                         @Field("mainType") String mainType,
                                                                         @Field("keyword") String keyword,
                                                                         @Field("mainId") String mainId,
                                                                         @Field("list") String list,
                                                                         @Field("page") int page,
                                                                         @Field("pageSize") int pageSize);
    /**
     * 统计采购进度计划执行情况/供应商重新抽取、关联供应商
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param planId
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=summaryPlanDatagrid")
    Flowable<Response<TaskPlanSummaryPlanEntity>> getsummaryPlanDatagrid(@Field("userName") String userName,
                                                                       @Field("password") String password,
                                                                       @Field("departId") String departId,
                                                                       @Field("roleId") String roleId,
                                                                       @Field("planId") String planId,
                                                                       @Field("page") int page,
                                                                         @Field("pageSize") int pageSize);
    /**
     * 统计采购进度计划执行情况/供应商重新抽取、关联供应商
     * @param userName
     * @param password
     * @param roleId
     * @param departId
     * @param taskId
     * @param bizId
     * @param mainType
     * @param keyword
     * @param mainId
     * @param list
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getAllHiTaskDetailByType")
    Flowable<Response<TaskPlanSummaryPlanEntity>> getsummaryPlanDatagridc(@Field("userName") String userName,
                                                                       @Field("password") String password,
                                                                       @Field("roleId") String roleId,
                                                                       @Field("departId") String departId,
                                                                       @Field("taskId") String taskId,
                                                                       @Field("bizId") String bizId,
                                                                       @Field("mainType") String mainType,
                                                                       @Field("keyword") String keyword,
                                                                       @Field("mainId") String mainId,
                                                                       @Field("list") String list,
                                                                       @Field("page") int page,
                                                                       @Field("pageSize") int pageSize);

    /**
     * 已完成详情 中标结果审核/详情
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param taskId
     * @param bizId
     * @param tenderId
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getWinningResultDetail")
    Flowable<Response<WinningBidderDetailEntity>> getWinningResultDetail(@Field("userName") String userName,
                                                                  @Field("password") String password,
                                                                  @Field("departId") String departId,
                                                                  @Field("roleId") String roleId,
                                                                  @Field("taskId") String taskId,
                                                                  @Field("bizId") String bizId,
                                                                         @Field("tenderId") String tenderId);
    /**
     * 中标后批量通过审核/详情(集团)
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param id
     * @param taskId
     * @param bizId
     * @param project
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getWinningBidderDetail")
    Flowable<Response<WinningBidderDetailEntity>> getWinningBidderDetail(@Field("userName") String userName,
                                                                  @Field("password") String password,
                                                                  @Field("departId") String departId,
                                                                  @Field("roleId") String roleId,
                                                                  @Field("id") String id,
                                                                  @Field("taskId") String taskId,
                                                                         @Field("bizId") String bizId,
                                                                  @Field("project") String project);

    /**
     * 中标后批量拒绝审核/详情(集团)
     * @param userName
     * @param password
     * @param roleId
     * @param departId
     * @param taskId
     * @param bizId
     * @param mainType
     * @param keyword
     * @param mainId
     * @param list
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getAllHiTaskDetailByType")
    Flowable<Response<WinningBidderDetailEntity>> getWinningResultDetailc(@Field("userName") String userName,
                                                                         @Field("password") String password,
                                                                         @Field("roleId") String roleId,
                                                                         @Field("departId") String departId,
                                                                         @Field("taskId") String taskId,
                                                                         @Field("bizId") String bizId,
                                                                         @Field("mainType") String mainType,
                                                                         @Field("keyword") String keyword,
                                                                         @Field("mainId") String mainId,
                                                                         @Field("list") String list,
                                                                         @Field("page") int page,
                                                                         @Field("pageSize") int pageSize);

    /**
     * 标的物清单详情
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param taskId
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getSubjectMatterListDetail")
    Flowable<Response<SubjectMatterListDetaEntity>> getSubjectMatterListDeta(@Field("userName") String userName,
                                                                     @Field("password") String password,
                                                                     @Field("departId") String departId,
                                                                     @Field("roleId") String roleId,
                                                                     @Field("id") String taskId,
                                                                             @Field("page") int page,
                                                                     @Field("pageSize") int pageSize);

    /**
     * 澄清列表
     * @param userName
     * @param password
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getClarificationList")
    Flowable<Response<HaveDoneEntity>> getClarificationList(@Field("userName") String userName,
                                                            @Field("password") String password,
                                                            @Field("page") int page,
                                                            @Field("pageSize") int pageSize);

    @POST("getQaList.do?getBulletinList")
    Flowable<Response<HaveDoneEntity>> getQaList();

    /**
     * Takes only the credentials and projectId, with no departId or roleId, and parses the reply
     * into ProjectFileEntity. getWaitProjectFile also returns project files, but it posts to
     * projectfileDatagrid keyed by tenderId and yields WaitProjectFileEntity. The two calls
     * therefore cannot replace each other without changing both the key field and the result type.
     * A null projectId is left out of the body entirely.
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getTenderProcfileList")
    Flowable<Response<ProjectFileEntity>> getTenderProcfileList(@Field("userName") String userName,
                                                                @Field("password") String password,
                                                                @Field("projectId") String projectId);

    /**
     * Posts departId, roleId and tenderId to projectfileDatagrid and parses the reply into
     * WaitProjectFileEntity. Its parameter order matches getWaitProjectDetails and
     * getWaitProjectNotice, so one set of tender values can feed all three; only the path and
     * result type change. Retrofit URL-encodes each value in the form body, so characters such as
     * & or = arrive intact. For example, a roleId of a&b is sent as a%26b and not split into two
     * fields.
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=projectfileDatagrid")
    Flowable<Response<WaitProjectFileEntity>> getWaitProjectFile(@Field("userName") String userName,
                                                                @Field("password") String password,
                                                                @Field("departId") String departId,
                                                                @Field("roleId") String roleId,
                                                                 @Field("tenderId") String tenderId);

    /**
     * Reads notices from noticeDatagrid into WaitProjectNoticeEntity, keyed by tenderId and scoped
     * by the caller's departId and roleId. getBulletinList instead takes only projectId and fills
     * ProjectNoticeEntity, so a tender id and a project id travel under different field names and
     * cannot be swapped between these two calls. With an RxJava 2 call adapter, the returned
     * Flowable emits one parsed envelope and then completes, or ends with an error when the call
     * fails.
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=noticeDatagrid")
    Flowable<Response<WaitProjectNoticeEntity>> getWaitProjectNotice(@Field("userName") String userName,
                                                                 @Field("password") String password,
                                                                 @Field("departId") String departId,
                                                                 @Field("roleId") String roleId,
                                                                     @Field("tenderId") String tenderId);

    /**
     * Sends only userName and password to getWaitHandle and reads the reply into MainInfoEntity.
     * The same type also serves getUserInfo, getProjectInfoByDate and getProjectInfoByMonth, so a
     * change to that entity touches all four calls. getWaitPayList and getWaitSignupList post to
     * getWaitHandleMsgDocPay and getWaitHandleMsgSignup and add projectCode, page and pageSize;
     * this call takes none of those fields.
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getWaitHandle")
    Flowable<Response<MainInfoEntity>> getWaitHandle(@Field("userName") String userName,
                                              @Field("password") String password);
    /**
     * 获取标书费支付列表
     * @param userName
     * @param password
     * @param projectCode
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getWaitHandleMsgDocPay")
    Flowable<Response<WaitPayEntity>> getWaitPayList(@Field("userName") String userName,
                                                     @Field("password") String password,
                                                     @Field("projectCode") String projectCode,
                                                     @Field("page") int page,
                                                     @Field("pageSize") int pageSize);

    /**
     * 获取报名列表
     * @param userName
     * @param password
     * @param projectCode
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getWaitHandleMsgSignup")
    Flowable<Response<WaitSignupEntity>> getWaitSignupList(@Field("userName") String userName,
                                                           @Field("password") String password,
                                                           @Field("projectCode") String projectCode,
                                                           @Field("page") int page,
                                                           @Field("pageSize") int pageSize);

    /**
     * 审核报名
     * @param userName
     * @param password
     * @param signupId 报名ID
     * @param auditStatus 审核状态
     * @param auditReason 审核理由
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=auditSignup")
    Flowable<Response> auditSignup(@Field("userName") String userName,
                                                     @Field("password") String password,
                                                     @Field("signupId") String signupId,
                                                     @Field("auditstatus") String auditStatus,
                                                     @Field("auditReason") String auditReason);

    /**
     * 审核标书费支付
     * @param userName
     * @param password
     * @param docPayId 标书费支付ID
     * @param auditStatus 审核状态
     * @param auditReason 审核理由
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=examinationdocPay")
    Flowable<Response> examinationdocPay(@Field("userName") String userName,
                                       @Field("password") String password,
                                       @Field("docPayId") String docPayId,
                                       @Field("auditstatus") String auditStatus,
                                       @Field("auditReason") String auditReason);
    /**
     * 获取日历任务列表
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=calendarPage")
    Flowable<Response<CalendarEntity>> getCalendarEvents(@Field("userName") String userName,
                                                         @Field("password") String password,
                                                         @Field("departId") String departId,
                                                         @Field("roleId") String roleId);
    /**
     * 项目信息列表
     * @param userName
     * @param password
     * @param departId
     * @param roleId
     * @param projectId
     * @param taskId
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=projectInfoDatagrid")
    Flowable<Response<ProjectInfoDatagridEntity>> getProjectInfoDatagrid(@Field("userName") String userName,
                                                         @Field("password") String password,
                                                         @Field("departId") String departId,
                                                         @Field("roleId") String roleId,
                                                         @Field("projectId") String projectId,
                                                         @Field("taskId") String taskId);
    /**
     * 项目信息列表
     * @param userName
     * @param password
     * @param roleId
     * @param departId
     * @param taskId
     * @param bizId
     * @param mainType
     * @param keyword
     * @param mainId
     * @param list
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getAllHiTaskDetailByType")
    Flowable<Response<ProjectInfoDatagridEntity>> getProjectInfoDatagridc(@Field("userName") String userName,
                                                                         @Field("password") String password,
                                                                         @Field("roleId") String roleId,
                                                                         @Field("departId") String departId,
                                                                         @Field("taskId") String taskId,
                                                                         @Field("bizId") String bizId,
                                                                         @Field("mainType") String mainType,
                                                                         @Field("keyword") String keyword,
                                                                         @Field("mainId") String mainId,
                                                                         @Field("list") String list,
                                                                         @Field("page") int page,
                                                                         @Field("pageSize") int pageSize);

    /**
     * 建设项目管理
     * @param userName
     * @param password
     * @param proStartDate
     * @param proEndDate
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getProjectInfoByDate")
    Flowable<Response<MainInfoEntity>> getProjectInfoByDate(@Field("userName") String userName,
                                                    @Field("password") String password,
                                                    @Field("proStartDate") String proStartDate,
                                                    @Field("proEndDate") String proEndDate);
    /**
     * 根据时间查询项目摘要
     * @param userName
     * @param password
     * @param proMDate
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getProjectInfoByMonth")
    Flowable<Response<MainInfoEntity>> getProjectInfoByMonth(@Field("userName") String userName,
                                                    @Field("password") String password,
                                                    @Field("proMDate") String proMDate);
    /**
     * 获取用户基本信息
     * @param userName
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getBaseUserInfo")
    Flowable<Response<BaseUserInfoEntity>> getBaseUserInfo(@Field("userName") String userName,
                                                                   @Field("password") String password);

    /**
     * 消息列表
     * @param userName
     * @param password
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=getReadMsg")
    Flowable<Response<MessageEntity>> getMessageList(@Field("userName") String userName,
                                                    @Field("password") String password,
                                                    @Field("page") int page,
                                                    @Field("pageSize") int pageSize);

    /**
     * 读取消息
     * @param userName
     * @param password
     * @param messageId
     * @return
     */
    @FormUrlEncoded
    @POST("purchasingLinkRS.do?method=doReadMsg")
    Flowable<Response<MessageEntity>> getDoReadMsg(@Field("userName") String userName,
                                                     @Field("password") String password,
                                                     @Field("messageId") String messageId);

}
