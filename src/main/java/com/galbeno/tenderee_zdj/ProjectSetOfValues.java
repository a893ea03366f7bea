/*
 * Turns stored code strings for project, tender, supplier and expert data items into Chinese
 * display names through two static lookups that share no state. getValue takes one data-item
 * keyword and one code, picks a code table by keyword and maps the code. getValues splits a
 * comma-separated code list and maps each code for the two keywords it knows, joining the names.
 * Each keyword is handled by only one of the two methods, so passing a keyword to the other method
 * yields an empty string.
 */
package com.galbeno.tenderee_zdj;

/**
 * Has only static methods and no fields, so callers need no instance.
 */
public class ProjectSetOfValues {
	/**
	 * 项目各个数据项的代码到中文名称的转换
	 * @param typeword：要转换数据项的数据类型
	 * @param value：要转换的值
	 * @return 对应的中文名称；未知的类型或代码返回空字符串（planQuarter 的未知代码原样返回）
	 */
	public static String getValue(String typeword, String value) {
		// The literal-first equals returns false for null instead of throwing, so the null test
		// can come second; typeword itself is not checked, and a null typeword makes the switch
		// below throw NullPointerException.
		if (!"".equals(value) && (value != null)) {
			// Keywords match exactly and case-sensitively, so for example "auditStatus" falls to
			// the outer default and gives an empty string.
			switch (typeword) {
			case "auditstatus":
				switch (value) {
				// Most tables use two-digit codes with a leading zero, so getValue("auditstatus",
				// "1") returns "" rather than "审核通过".
				case "00":
					value = "待审核";
					break;
				case "01":
					value = "审核通过";
					break;
				case "02":
					value = "审核不通过";
					break;
				case "03":
					value = "暂存";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "planType":
				switch (value) {
				case "00":
					value = "季度采购计划";
					break;
				case "01":
					value = "紧急补充计划";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "projectType":
				switch (value) {
				case "00":
					value = "投资建设类";
					break;
				case "01":
					value = "工程承包类 ";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "qualificationsType":
				switch (value) {
				case "01":
					value = "申报入库";
					break;
				case "02":
					value = "成员推荐";
					break;
				case "03":
					value = "主动邀请";
					break;
				case "04":
					value = "系统推荐";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "partners":
				switch (value) {
				case "00":
					value = "中国电建";
					break;
				case "01":
					value = "其他单位";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "ownerType":
				switch (value) {
				case "00":
					value = "电建集团内部单位";
					break;
				case "01":
					value = "电建集团外部单位";
					break;
				default:
					value = "";
					break;
				}
				break;
			// This table, isMaxPrice, isTwoBidOpening, isRemoteOpening, isBailrecord, sex and
			// isPack use single-digit codes, while isAssociationSignup uses "00"/"01";
			// getValue("isMaxPrice", "01") therefore returns "".
			case "type":
				switch (value) {
				case "0":
					value = "电建外部专家";
					break;
				case "1":
					value = "电建内部专家";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "tendermethod":
				switch (value) {
				case "00":
					value = "公开招标";
					break;
				case "01":
					value = "邀请招标";
					break;
				case "02":
					value = "公开竞标";
					break;
				case "03":
					value = "邀请竞标";
					break;
				case "04":
					value = "竞争性谈判";
					break;
				case "05":
					value = "公开询比价";
					break;
				case "06":
					value = "邀请询比价";
					break;
				case "07":
					value = "单一来源";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "projectStatus":
				switch (value) {
				case "01":
					value = "正常";
					break;
				case "02":
					value = "作废";
					break;
				case "03":
					value = "终止";
					break;
				case "04":
					value = "暂停";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "itemType":
				switch (value) {
				case "00":
					value = "平台全流程项目";
					break;
				case "01":
					value = "地方交易平台项目";
					break;
				case "02":
					value = "境外当地采购项目";
					break;
				case "03":
					value = "平台半流程项目";
					break;
				case "04":
					value = "其它采购项目";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "effectiveState":
				switch (value) {
				case "00":
					value = "无效";
					break;
				case "01":
					value = "有效";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "tenderOrgMethod":
				switch (value) {
				case "00":
					value = "自行招标";
					break;
				case "01":
					value = "委托招标";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "projectClassification":
				switch (value) {
				case "00":
					value = "工程建设";
					break;
				case "01":
					value = "房地产投资开发 ";
					break;
				case "02":
					value = "BT";
					break;
				case "03":
					value = "BOT";
					break;
				case "04":
					value = "BOO";
					break;
				case "05":
					value = "BOOT";
					break;
				case "06":
					value = "BLT";
					break;
				case "07":
					value = "BTO";
					break;
				case "08":
					value = "PPP项目";
					break;
				case "09":
					value = "PMC代建制项目";
					break;
				case "10":
					value = "EPC项目";
					break;
				case "11":
					value = "其他";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "purchaseType":
				switch (value) {
				case "00":
					value = "自采";
					break;
				case "01":
					value = "甲供";
					break;
				case "02":
					value = "甲控";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "purchaseAttribute":
				switch (value) {
				case "00":
					value = "依法必须招标类采购";
					break;
				// Only "00" and "02" are mapped here, so getValue("purchaseAttribute", "01")
				// returns "".
				case "02":
					value = "普通类采购";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "isMaxPrice":
				switch (value) {
				case "0":
					value = "否";
					break;
				case "1":
					value = "是";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "isTwoBidOpening":
				switch (value) {
				case "0":
					value = "否";
					break;
				case "1":
					value = "是";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "isRemoteOpening":
				switch (value) {
				case "0":
					value = "否";
					break;
				case "1":
					value = "是";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "isAssociationSignup":
				switch (value) {
				case "00":
					value = "否";
					break;
				case "01":
					value = "是";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "planQuarter":
				// 未知的季度代码原样返回
				switch (value) {
				// Quarter codes start at "00", so quarter n comes from code n-1; for example "02"
				// gives the third quarter.
				case "00":
					value = "第一季度";
					break;
				case "01":
					value = "第二季度";
					break;
				case "02":
					value = "第三季度";
					break;
				case "03":
					value = "第四季度";
					break;
				}
				break;
			case "punishidea":
				switch (value) {
				case "01":
					value = "暂停合格供应商资格";
					break;
				case "02":
					value = "取消合格供应商资格";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "experttype":
				switch (value) {
				// No "01" entry exists, so getValue("experttype", "01") returns "".
				case "02":
					value = "邀请";
					break;
				case "03":
					value = "推荐";
					break;
				case "04":
					value = "退出";
					break;
				case "05":
					value = "退休";
					break;
				case "06":
					value = "返聘";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "sex":
				switch (value) {
				case "0":
					value = "女";
					break;
				case "1":
					value = "男";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "idcardType":
				switch (value) {
				case "01":
					value = "身份证";
					break;
				case "02":
					value = "护照";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "inquiriesPriceManner":
				switch (value) {
				case "01":
					value = "一次报价";
					break;
				case "02":
					value = "两次竞价";
					break;
				case "03":
					value = "逆向竞拍";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "isBailrecord":
				switch (value) {
				case "0":
					value = "否";
					break;
				case "1":
					value = "是";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "decodeType":
				switch (value) {
				case "01":
					value = "客户端解密";
					break;
				case "02":
					value = "服务器集中解密";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "uploadStatus":
				switch (value) {
				case "00":
					value = "未上传";
					break;
				case "01":
					value = "已上传";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "purchaseEntity":
				switch (value) {
				case "00":
					value = "股份公司";
					break;
				case "01":
					value = "成员企业";
					break;
				case "02":
					value = "基层单位";
					break;
				default:
					value = "";
					break;
				}
				break;
				
			case "supervisionMode":
				switch (value) {
				case "01":
					value = "线上监督";
					break;
				case "02":
					value = "现场监督";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "enterType":
				switch (value) {
				case "01":
					value = "首备选式";
					break;
				case "02":
					value = "入围式";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "appraiseManner":
				switch (value) {
				case "01":
					value = "综合评审";
					break;
				case "02":
					value = "分组评审";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "bidEvaluation":
				switch (value) {
				case "00":
					value = "综合评标法";
					break;
				case "01":
					value = "经评审的最低评标价法";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "project_company_type":
				switch (value) {
				case "00":
					value = "团体组织";
					break;
				case "01":
					value = "国有经济";
					break;
				case "02":
					value = "集体经济";
					break;
				case "03":
					value = "个体工商户";
					break;
				case "04":
					value = "国有独资";
					break;
				case "05":
					value = "股份公司";
					break;
				case "06":
					value = "有限责任公司";
					break;
				case "07":
					value = "合伙企业";
					break;
				case "08":
					value = "乡镇企业";
					break;
				case "09":
					value = "个人独资";
					break;
				case "10":
					value = "事业法人";
					break;
				case "11":
					value = "中外合资经营";
					break;
				case "12":
					value = "中外合作经营";
					break;
				case "13":
					value = "外商独资经营";
					break;
				default:
					value = "";
					break;
				}
				break;
			case "isPack":
				switch (value) {
				case "0":
					value = "否";
					break;
				case "1":
					value = "是";
					break;
				default:
					value = "";
					break;
				}
				break;
			// An unknown keyword gives "" whatever the code, so a valid-looking code such as "00"
			// still maps to nothing.
			default:
				value = "";
				break;
			}
			// The value parameter is overwritten in place and holds the result, so the code itself
			// is returned only for planQuarter codes that no case matches.
			return value;
		} else {
			return "";
		}
	}

	/**
	 * 多个项目各个数据项的代码到中文名称的转换
	 * @param typeword
	 * @param values 以逗号分隔的多个代码
	 * @return 以“、”连接的中文名称，未知代码不输出名称
	 */
	public static String getValues(String typeword, String values) {
		// The list is split before the empty check; the null guard supplies an empty array so
		// split is not called on null. String.split drops trailing empty pieces, so "01,02,"
		// yields two codes, but "01,,02" keeps an empty middle code that maps to "".
		String[] arrayCodes = values == null ? new String[0] : values.split(",");
		// Names build up by string concatenation, one piece per code in input order.
		String SetValues = "";
		if (!"".equals(values) && (values != null)) {
			// This is reached only for non-empty values, so a null typeword throws
			// NullPointerException here only when codes are present.
			if (typeword.equals("supplierType")) {
				for (int i = 0; i < arrayCodes.length; i++) {
					// A separator is added before every code after the first, whether or not it
					// maps, so "00,99,01" gives "设备制造商、、设备代理商" with an empty slot between
					// separators.
					if (i != 0) {
						SetValues = SetValues + "、";
					}
					String code = arrayCodes[i];
					// Codes are not trimmed, so "00, 01" produces the second code " 01", which
					// maps to "", giving "设备制造商、".
					switch (code) {
					case "00":
						code = "设备制造商";
						break;
					case "01":
						code = "设备代理商";
						break;
					case "02":
						code = "物资制造商";
						break;
					case "03":
						code = "物资代理商";
						break;
					default:
						code = "";
						break;
					}
					SetValues += code;
				}
			}

			// A separate if rather than else-if; typeword cannot equal both keywords, so at most
			// one loop runs per call.
			if (typeword.equals("content")) {
				for (int i = 0; i < arrayCodes.length; i++) {
					if (i != 0) {
						SetValues = SetValues + "、";
					}
					String code = arrayCodes[i];
					switch (code) {
					case "01":
						// For content, "01" maps to 商务 and "02" to 技术; "01,02" becomes "商务、技术".
						code = "商务";
						break;
					case "02":
						code = "技术";
						break;
					default:
						code = "";
						break;
					}
					SetValues += code;
				}
			}
		}
		// Returns "" for null or empty values and for any keyword other than supplierType or
		// content.
		return SetValues;
	}

}
