/*
 * Holds the app's shared values as public, non-final instance fields of one lazily created
 * singleton: splash countdown timing, server success codes, numeric flags, user-facing error
 * messages, and the key names used for stored settings and request parameters. Because the fields
 * are mutable and the instance is shared, a value changed by any caller is seen by every later
 * caller of getInstance. Several keys share the same string, so groups such as the name or mobile
 * fields are interchangeable as map keys.
 */
package com.jaldeto.sspq.constant;

public class ConstantClass {

    /**
     * 启动页倒计时
     */
    public int millisInFuture = 4000;
    /**
     * With a 4000 ms total and a 1000 ms step, a countdown driven by these values passes four
     * one-second intervals.
     */
    public int countDownInterval = 1000;

    /**
     * 服务器状态码
     */
    public String successCode = "200";
    /**
     * Both "200" and "201" are kept as strings, so comparisons against a response code must use
     * string equality.
     */
    public String successCodeFlag = "201";

    /**
     *目标
     */
    public int ifFlagZero = 0;

    public int ifFlagOne = 1;

    public int ifFlagTwo = 2;

    public int ifFlagThree = 3;

    public int ifFlagFour = 4;

    public int ifFlagFive = 5;

    public int ifFlagSix = 6;

    public int ifFlagSeven = 7;

    public int ifFlagEight = 8;

    public int ifFlagNine = 9;

    /**
     * The flags run 0 through 9 and then jump to 13; there is no field for 10, 11 or 12.
     */
    public int ifFlagThirteen = 13;

    /**
     * 提示错误信息
     */
    public String app_customerPhone_error = "未设置客服电话";
    public String app_list_error = "App列表数据处理异常";
    public String app_error = "App数据处理异常";
    public String data_abnormity_error = "请求失败，服务器异常";
    public String time_out = "请求超时或服务器异常";
    public String servers_error = "登录失败，服务器异常";
    public String code_error = "获取验证码失败，服务器异常";
    public String phone_null_error = "手机号不能为空";
    public String phone_format_error = "手机号格式不正确";
    public String code_null_error = "验证码不能为空";
    public String pass_null_error = "密码不能为空";
    public String affirmPass_null_error = "确认密码不能为空";
    public String two_pass_no = "两次密码不一致";

    /**
     * XML配置标识
     */
    public String saveFlag = "/";
    /**
     * The value is a fully qualified activity class name.
     */
    public String packageName = "com.galrovex.swts.trace.swtstraceapp.ui.StartWelcomeActivity";
    public String agrAndhelp = "agrAndhelp";
    public String account = "account";
    public String password = "password";
    public String registids = "registids";
    public String isIos = "isIos";
    public String mobile = "mobile";
    public String code = "code";
    /**
     * 获取验证码标识
     */
    public String mobileCode = "mobile";
    public String type = "type";
    /**
     * 注册标识
     */
    public String registerMobile = "mobile";
    public String registerPass = "password";
    /**
     * forgetPassWord is "passWord" with a capital W, distinct from the "password" used by password
     * and registerPass.
     */
    public String forgetPassWord = "passWord";
    public String name = "name";
    /**
     * 工艺标识
     */
    public String storageEnterpriseId = "storageEnterpriseId";
    public String technologyId = "technologyId";
    public String inputsId = "inputsId";
    /**
     * technologyName, inputsName, productName and addressName all reuse the same "name" string as
     * name.
     */
    public String technologyName = "name";
    public String introduce = "introduce";
    public String remarks = "remarks";
    /**
     * 工艺库
     */
    public String technologyDO = "technologyDO";
    public String honorImgId = "honorImgId";
    public String hIds = "hIds";
    public String tIds = "tIds";
    /**
     * 新增投入品
     */
    public String inputsName = "name";
    public String weightUnitId = "weightUnitId";
    public String weight = "weight";
    public String inputsBrand = "inputsBrand";
    public String inputsEnterprise = "inputsEnterprise";
    /**
     * 投入品
     */
    public String inputsDO = "inputsDO";
    /**
     * 种子、肥料适用作物标识
     */
    public String idList = "idList";
    /**
     * 添加商品
     */
    public String productName = "name";
    public String productIntro = "introduction";
    public String productCode = "barCode";
    public String productBrandName = "brandName";
    /**
     * productItmeId and productGoodsClassId both hold "goodsClassId".
     */
    public String productItmeId = "goodsClassId";
    public String productWeight = "specifications";
    public String productUnitId = "specificationsUnitId";
    public String productExpirationDate = "period";
    public String producttExpirationDateId = "periodUnitId";
    public String productIntroduce = "remarks";
    public String productBrandId = "brandId";

    public String productGoodsDO = "goods";
    public String productGoodsId = "goodsId";
    public String productImageList = "imageList";
    public String productGoodsClassId = "goodsClassId";
    public String productGoodsName = "goodsName";

    /**
     * goodsId is all lower case, unlike productGoodsId's "goodsId", so the two keys differ.
     */
    public String goodsId = "goodsid";
    public String imageList = "imageList";
    //批次管理
    public String responsibleId = "responsibleId";
    public String batchTechnologyList = "batchTechnologyList";
    public String batchVO = "batchVO";
    public String state = "state";
    public String batchId = "batchId";
    public String userId = "userId";
    public String userType = "userType";
    public String createDate = "createDate";
    //工艺处理
    public String batchTechnologyId = "batchTechnologyId";
    public String finishDate = "finishDate";
    public String inputId = "inputId";
    public String inputsNumber = "inputsNumber";
    public String inputs = "inputs";
    //工艺详情
    public String batchTechnologyVO = "batchTechnologyVO";

    public String realName = "realName";
    public String sex = "sex";
    public String userName = "userName";
    public String uid = "uid";
    public String oldPassword = "oldPassword";
    public String newPassword = "newPassword";
    public String newPhone = "newPhone";
    public String newCode = "newCode";
    public String oldPhone = "oldPhone";
    public String oldCode = "oldCode";

    //添加企业
    public String pushId = "pushId";
    public String logoPic = "logoPic";
    public String address = "address";
    public String enterpriseNumber = "enterpriseNumber";
    public String summary = "summary";
    public String phone = "phone";

    //智能分群
    public String groupId = "groupId";
    public String groupingId = "groupingId";
    public String groupingUserDO = "groupingUserDO";
    public String userIdList = "userIdList";
    public String groupingUsers = "groupingUsers";
    public String groupingDO = "groupingDO";

    //收货地址
    public String detailAddress = "address";
    public String areaProvince = "areaProvince";
    public String areaCity = "areaCity";
    public String areaCounty = "areaCounty";
    public String introduction = "introduction";
    public String addressName = "name";
    public String addressDO = "addressDO";
    public String addressidList = "idList";
    public String addressId = "addressId";
    //角标
    public String time = "time";

    //支持单利设计模式进行数据传递
    private volatile static ConstantClass instance;
    /**
     * countFlagZero and countFlagOne hold 0 and 1 and, like every field here, can be reassigned
     * through the shared instance.
     */
    public int countFlagZero = 0;
    public int countFlagOne = 1;

    public static ConstantClass getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops a thread
        // that waited on the lock from creating a second one.
        if (instance == null) {
            synchronized (ConstantClass.class) {
                if (instance == null) {
                    instance = new ConstantClass();
                }
            }
        }
        return instance;
    }
}
