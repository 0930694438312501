package com.evnorix.kangchi.share;

import com.yolanda.nohttp.RequestMethod;

/**
 * Every address is concatenated once, when the class is initialised. The fields are not final, so
 * reassigning BaseImgPath later does not change BaseIp or any endpoint built from it. To move
 * servers, set the system property "kangchi.server" before this class is first used.
 */
public class HttpIp {
    /**
     * 图片拼接的前部分
     */
    public static String BaseImgPath = System.getProperty("kangchi.server", "https://server.example/");
    /**
     * Shorthands for the NoHttp request methods, so callers can write HttpIp.POST or HttpIp.GET.
     */
    public static RequestMethod POST = RequestMethod.POST;
    public static RequestMethod GET = RequestMethod.GET;
    public static String BaseIp = BaseImgPath + "api/";//接口拼接前部分


    /************************** 首页************************************/
    public static String IndexData = BaseIp + "index.rm";//首页         参数 page_start

    /************************** 公益基金************************************/
    public static String QuanGuoLianBao = BaseIp + "guarantee.rm";//全国联保   参数 无
    public static String GongYiList = BaseIp + "commonweal_list.rm";//公益列表   参数 page_start
    public static String KouQiangJianKang = BaseIp + "health_list.rm";//口腔健康
    public static String GongYiDetail = BaseIp + "commonweal_details.rm";//公益详情   参数 id 公益列表的ID
    public static String JianKangDetail = BaseIp + "health_details.rm";//健康详情   参数 id 健康列表的ID

    /************************** 门店************************************/
    public static String MenDianHuoDongDetail = BaseIp + "storeactivity_details.rm";//门店活动详情  参数 id 活动id
    public static String ZhouBianMenDian = BaseIp + "store_list.rm";//周边门店
    public static String JinPaiMenDian = BaseIp + "store_top_list.rm";//金牌门店
    public static String MenDianDetail = BaseIp + "store_details.rm";//门店详情  参数 id 门店id
    public static String MenDianYiShengList = BaseIp + "doctor_list.rm";//门店医生列表
    public static String MenDianFuWuList = BaseIp + "product_list.rm";
    public static String MenDianHuoDongList = BaseIp + "storeactivity_list.rm";//门店活动列表
    public static String MenDianYiShengDetail = BaseIp + "doctor_details.rm";//医生详细
    public static String MenDianFuWuDetail = BaseIp + "product_details.rm";//   参数 id

    /************************** 商城************************************/
    public static String ShangChengIndex = BaseIp + "shopping_index.rm";//商城首页   请求参数: page_start
    /**
     * goods_type picks the goods kind, and the same id must be sent with the matching type: 0 is
     * regular, 1 is promotional and 2 is points goods.
     */
    public static String ShangPinDetail = BaseIp + "goods_details.rm";//商品详情  请求参数: id goods_type:0 普通商品    1 活动商品    2 积分商品


    /**************************个人中心-登录的相关接口 ************************************/
    public static String ZhuCe = BaseIp + "account_reg.rm";//注册  请求参数: mobile password smscode rc
    /**
     * smsType decides which flow the code belongs to: sreg, smodify, syzm or sforget. It must
     * match the endpoint that later checks the code.
     */
    public static String GetV = BaseIp + "get_smscode.rm";//获取验证码  请求参数:  mobile  smsType     sreg注册  smodify修改密码  syzm验证码登录  sforget 忘记密码
    public static String WangJiMiMa = BaseIp + "update_pwd.rm";//忘记密码  请求参数:  mobile  password smscode
    public static String SettingPayPassword = BaseIp + "setting_balancePwd.rm";//设置余额支付密码 请求参数   password smscode
    /**
     * loginType chooses the mode: "login" sends username and password, while "loginCode" sends an
     * SMS code in its place.
     */
    public static String Login = BaseIp + "account_login.rm";//登录  请求参数:  username  password    loginType  login密码登陆   loginCode 验证码登录
    public static String UserInfo = BaseIp + "userinfo.rm";//获取用户详情  请求参数:  无
    public static String ChangeHead = BaseIp + "userhead_edit.rm";//修改头像  userhead
    public static String ChangeName = BaseIp + "userinfo_edit.rm";   //修改用户名 username
    public static String AddressList = BaseIp + "deliveryaddress_list.rm";   //收货地址列表   page_start page_rows
    public static String AddAddress = BaseIp + "deliveryaddress_add.rm";   //添加收货地址   consigneename  mobile  provid cityid distid deliveaddress
    public static String DelAddress = BaseIp + "deliveryaddress_delete.rm";   //地址删除
    public static String EditAddress = BaseIp + "deliveryaddress_edit.rm";   //地址修改  id consigneename  mobile provid  cityid  distid deliveaddress
    public static String AddJiaShuKa = BaseIp + "relation_add.rm";  //添加家属卡      realname relationshipId identitytype  idno
    public static String ShangChengFenLei = BaseIp + "goodstype_list.rm";  //商城分类
    public static String ShangPinList = BaseIp + "goods_list.rm";  //商品列表   categoryid  page_start page_roews keyword
    public static String AddCar = BaseIp + "shoppingcart_add.rm";  //添加购物车
    public static String CarList = BaseIp + "shoppingcart_list.rm";  //购物车列表
    public static String DelCar = BaseIp + "shoppingcart_detele.rm"; //购物车删除
    /**
     * status 0 removes the cart line and 1 keeps it with the new quantity.
     */
    public static String ChangeCar = BaseIp + "shoppingcart_edit.rm"; //修改购物车 标签（id,quantity  status 0为删除 1为保留）
    public static String Sheng = BaseIp + "prov_list.rm"; //省列表
    public static String Shi = BaseIp + "city_list.rm"; //市列表 provid
    public static String Qu = BaseIp + "district_list.rm"; //区列表 cityid
    public static String MoRenAddress = BaseIp + "deliveryaddress_default.rm"; //默认地址
    public static String SubmitOrder = BaseIp + "orderbus_add_shoppingcart.rm"; //商城下单  参数：deliveryaddressid(地址ID）shoppingcartids（对商品）  remark 备注
    public static String LiJiSubmitOrder = BaseIp + "orderbus_add_goods.rm"; //立即下单  参数：deliveryaddressid(地址ID） goods
    public static String ShangChengOrder = BaseIp + "orderbus_list.rm"; //订单列表  orderType  ORDER_STATUS
    public static String OrderDetail = BaseIp + "orderbus_details.rm"; //商城订单详情 orderbusId
    public static String GuanXiList = BaseIp + "relationship_list.rm"; //查询关系列表  无参
    public static String JiaShuKaList = BaseIp + "relation_list.rm"; //家属卡列表
    public static String YuYueSubmit = BaseIp + "appointment_add.rm"; //预约提交  参数：appointmentTime，projectId（项目ID），relationId（联系人ID）
    public static String YuYueOrder = BaseIp + "appointment_list.rm"; //预约订单列表
    public static String YuYueOrderDetail = BaseIp + "appointment_details.rm"; //预约订单详情 id
    /**
     * orderbusId comes from the order endpoints above; here it is sent along with the payment type
     * and order code.
     */
    public static String ZhiFuSubmit = BaseIp + "pay_sub.rm"; //支付提交  请求参数：orderbusId 付款类型  单号ordercode[id]  
    public static String QuXiaoOrder = BaseIp + "orderbus_cancel.rm"; //取消订单   orderbusId
    public static String ShanChuOrder = BaseIp + "orderbus_delete.rm";//删除订单    orderbusId
    public static String ShouHuoOrder = BaseIp + "orderbus_finished.rm";//收货   orderbusId
    public static String TuiKuanOrder = BaseIp + "orderbus_refund.rm"; //退款申请     orderbusId    remark   goodsCode  refundapply
    /**
     * collectype is 0 for a store and 1 for a product. The same flag is used by ShouCang,
     * QuXiaoShouCang and ShouCangList.
     */
    public static String IsShouCang = BaseIp + "collecon_is.rm"; //是否收藏   id collectype 0为门店  1为产品
    public static String ShouCang = BaseIp + "collecon_add.rm";//收藏
    public static String QuXiaoShouCang = BaseIp + "collecon_delete.rm";//取消收藏  id collectype 0为门店  1为产品
    public static String ShouCangList = BaseIp + "collecon_list.rm";//收藏列表   page_start  collectype(0为门店 1为产品)
    public static String AboutUs = BaseIp + "about_us.rm";//关于我们
    public static String ZhuCeXieYi = BaseIp + "gvrp.rm";//注册协议
    public static String LianMengJieShao = BaseIp + "html.rm";//联盟介绍
    public static String YiJianFanKui = BaseIp + "consult_sub.rm";//意见反馈
    public static String YuYueDaoDian = BaseIp + "appointment_confirm.rm";//预约确认到店
    public static String MoRenJiaShuKa = BaseIp + "relationship_default.rm";//默认家属卡
    public static String DelJianShuKa = BaseIp + "relation_delete.rm";//删除家属卡
    public static String MessageList = BaseIp + "message_list.rm";//消息列表
    /**
     * type 0 is a system notice and 1 is a customer reminder.
     */
    public static String MessageDetail = BaseIp + "message_details.rm";//消息详情   id type 0系统通知  1顾客提醒
    public static String PushMessageDetail = BaseIp + "msg_details.rm";//推送消息详情  id type
    /**
     * This uses listId rather than id, unlike the other detail endpoints.
     */
    public static String PushDetail = BaseIp + "get_push.rm";//推送消息详情扩展  listId
    public static String YunFei = BaseIp + "freight_calculate.rm";//计算运费 String userName, String type, String amount, String city
    public static String ShenQingJiaMeng = BaseIp + "joinapply_add.rm";//申请加盟 name mobile info
    /**
     * type 0 lists experts and 1 lists teams. ZhuanJiaTuanDuiDetail uses the same codes.
     */
    public static String ZhuanJiaList = BaseIp + "expert_list.rm";//专家团队列表  page_start type 0为专家  1为团队
    public static String WoYaoZuoGongYi = BaseIp + "comwealdonation_add.rm";//我要做公益  name mobile info
    public static String WoXuYaoBangZhu = BaseIp + "comwealapply_add.rm";//我需要帮助  name mobile info
    public static String LianMengZiXun = BaseIp + "union_list.rm";//联盟资讯  参数:无
    public static String LianMengZiXunDetail = BaseIp + "union_details.rm";//联盟资讯详情 参数: id(列表中的ID值)
    public static String ZhuanJiaTuanDuiDetail = BaseIp + "expert_details.rm";//专家团队详情 参数：id type   0为专家  1为团队
    public static String YiLiaoGongXiangIndex = BaseIp + "quipment_index.rm";//医疗共享首页
    public static String YiLiaoQiXielist = BaseIp + "quipment_list.rm";//医疗器械分类列表   page_start
    public static String YiLiaoQiXieDetail = BaseIp + "quipment_details.rm";//医疗器械分类详细  id
    public static String SubmitYiLiaoGongXiang = BaseIp + "customized_sub.rm";//医疗共享提交  name mobile info
    public static String LianXiWoMen = BaseIp + "contact_sub.rm";//联系我们 参数: 无
    public static String MyZhangHu = BaseIp + "my_balance.rm";//我的账户  参数: 无
    public static String OrderPingJia = BaseIp + "orderevaluate_sub.rm";//商品订单评价
    public static String ContactCall = BaseIp + "contact_phone.rm";//客服电话
    public static String PingJiaList = BaseIp + "goods_evaluate.rm";//评价列表  goodsId goodstype  必填 page_start page_rows
    public static String ShopCarCount = BaseIp + "shoppingcart_count.rm";//购物车数量
    public static String YuEMingXiList = BaseIp + "balance_log.rm";//余额明细
    public static String JiFenMingXiList = BaseIp + "points_details.rm";//积分明细
    /**
     * RenZheng points to the same path, identification_sub.rm, but is listed with different
     * parameters.
     */
    public static String ShiMingRenZheng = BaseIp + "identification_sub.rm";//实名认证提交   realname identitytype  idno gvrp安全码 smscode 短信验证码
    public static String ChongZhi = BaseIp + "charge_sub.rm";//余额充值 amount  local
    public static String GongGaoList = BaseIp + "notice_list.rm";//公告列表  page_start page_rows
    public static String GongGaoDetail = BaseIp + "notice_details.rm";//公告列表详情   noticeId
    public static String QianDao = BaseIp + "sign.rm";//签到  userId
    public static String IsPayPassword = BaseIp + "is_balancePwd.rm";//是否设置了余额支付密码
    public static String ProductDetail = BaseIp + "brand_goods_details.rm";//产品详情  id
    public static String MyLevel = BaseIp + "my_viplevel.rm";//我的等级
    public static String JiFenShangChengFenLei = BaseIp + "point_goods_data.rm";//积分商城分类
    public static String JiFenProductDetail = BaseIp + "point_goods_details.rm";//   goodsId
    public static String GetVByWangJi = BaseIp + "identify_getbyforget.rm";//通过忘记密码获取验证码  mobile
    public static String TuWenKu = BaseIp + "image_type_list.rm";//图文库类型  page_start page_rows type_title
    public static String TuWenList = BaseIp + "image_list.rm";//图文列表  keyword  typeId page_start page_rows
    public static String ShiPinList = BaseIp + "video_list.rm";//视频列表  typeId
    public static String ShiPinDetail = BaseIp + "video_data.rm";//视频详情  id
    public static String XinRenBiKanType = BaseIp + "presentation_type_list.rm";//新人必看类型
    public static String XinRenDetail = BaseIp + "presentation_data.rm";//   id
    /**
     * type 0 is the friends feed. The request must carry the token.
     */
    public static String PengYouQuan = BaseIp + "dynamic_list.rm";//朋友圈列表   page_start page_rows   type 类型0  朋友圈    1 codition   带上token
    public static String FriendLunBo = BaseIp + "dynamic_slider_data.rm";//朋友圈动态轮播
    public static String DongTaiDetail = BaseIp + "dynamic_data.rm";//动态详情  id
    public static String ZanList = BaseIp + "praise_data.rm";//赞动态数据列表  id   帖子ID
    public static String WuLiuList = BaseIp + "orderbus_logistics.rm";//物流列表     orderbusId
    /**
     * password and password2 are both sent. ChangePayPwd below takes the same three fields.
     */
    public static String ChangePwd = BaseIp + "update_pwd2.rm";//原密码修改密码   oldPassword password password2
    public static String ChangePayPwd = BaseIp + "update_balancePwd.rm";//原密码修改余额支付密码  oldPassword password password2
    public static String AllSearch = BaseIp + "search_history_data.rm";//搜索
    public static String ShouYeMsg = BaseIp + "msg_data.rm";//消息数据
    public static String ErWeiMaChaXun = BaseIp + "synthesize_san_sub.rm";//二维码查询    Qrcode
    public static String FangWeiJiFen = BaseIp + "scan_antifake_gainpoints_sub.rm";//防伪积分  id
    public static String JiFenList = BaseIp + "user_points_list.rm";//积分列表 page_start page_rows
    public static String ShengJi = BaseIp + "upgrade_dl_sub.rm";//升级申请  phone proVower cityLevel local userId
    public static String JingXiaoShangList1 = BaseIp + "mydealer_list.rm";//经销商  userId
    public static String DengJi = BaseIp + "viplevel_list.rm";//等级列表
    public static String JiangLiWoDe = BaseIp + "accept_bonus_list.rm";//我收到的奖励列表  userId page_start page_rows
    public static String WoJiangLiDe = BaseIp + "send_bonus_list.rm";//我发出的奖励列表 userId page_start page_rows
    public static String Task = BaseIp + "myperformance_details.rm";//我的任务  userId page_start page_rows
    public static String CurOrder = BaseIp + "present_sale_bill_list.rm";//当前销售单
    public static String Zan = BaseIp + "dynamic_praise_sub.rm";//赞   userId dynamicId
    public static String DongTaiPingLun = BaseIp + "dynamiccomment_sub.rm";//评论  opponentId 回复人ID  dynamicId 朋友圈动态ID  content 内容  userId 当前用户ID
    public static String KeChengList = BaseIp + "course_list.rm";//课程列表
    public static String KeChengDetail = BaseIp + "course_data.rm";//课程详情
    public static String SuCaikuPingLun = BaseIp + "material_comment_sub.rm";//素材库评论   userId materialId content
    public static String KeChengZan = BaseIp + "material_praise_sub.rm";//点赞  userId materialId
    public static String KeChengPingLun = BaseIp + "comment_list.rm";//评论列表  page_start page_rows  lessonId
    public static String TouSuSubmit = BaseIp + "complaint_sub.rm";//投诉建议    userId content
    public static String MyShangJi = BaseIp + "mysuperior_details.rm";//我的上级    userId
    /**
     * This shares its path with ShiMingRenZheng above, so both constants reach the same server
     * endpoint.
     */
    public static String RenZheng = BaseIp + "identification_sub.rm";//认证提交 userId  realname  idno
    public static String WenTi = BaseIp + ".rm";
    public static String YaoQing = BaseIp + ".rm";
    /**
     * Returns the address used for Android version updates.
     */
    public static String BanBen = BaseIp + "android_apk_update_url.rm";//版本更新地址
    public static String ShangXueYuanErJi = BaseIp + ".rm";
    public static String ShangXueYuanList = BaseIp + ".rm";
    public static String ShangXueYuanDetail = BaseIp + ".rm";
    public static String ZhiFuSuccessChange = BaseIp + ".rm";
    public static String IsShowYeJi = BaseIp + ".rm";
    public static String XianShiGou = BaseIp + ".rm";
    public static String XianShiGouProductDetail = BaseIp + ".rm";
    public static String MyFanLi = BaseIp + ".rm";
}
