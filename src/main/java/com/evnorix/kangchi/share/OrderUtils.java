package com.evnorix.kangchi.share;

public class OrderUtils  {
   /**
    * Maps an order status code to its label by exact string comparison. " 1" or "01" does not
    * match and gives 未知. The codes do not run in sequence: for example, 19 is the service side
    * confirming and 20 is completed. A null status throws.
    */
   public static String getStatus(String status){
       if(status.equals("0")){
           return "待付款";
       }else if(status.equals("1")){
           return "待发货";
       }else if(status.equals("20")){
           return "已完成";
       }else if(status.equals("19")){
           return "服务方确认完成";
       }else if(status.equals("99")){
           return "已删除";
       }else if(status.equals("-1")){
           return "已取消";
       }else if(status.equals("2")){
           return "待收货";
       }else if(status.equals("10")){
           return "处理中";
       }else if(status.equals("11")){
           return "退款中";
       }else if(status.equals("12")){
           return "已退款";
       }else if(status.equals("14")){
           return "驳回";
       }else if(status.equals("21")){
           return "已评价";
       }
       return "未知";
   }
}
