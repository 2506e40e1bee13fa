// Stand-in: hands on to com.alibaba:fastjson.
package com.xh.fastjson;

public class JSONObject extends com.alibaba.fastjson.JSONObject {
}
