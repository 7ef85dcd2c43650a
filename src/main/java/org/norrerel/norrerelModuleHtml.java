/*
 * Renders documentation for one module as a complete XHTML page and builds the module navigation
 * list. eval exports two functions. modulesNavHtml turns module structs into a list of links.
 * modulePageHtml returns a renderer that, once given that navigation HTML, calls moduleType, then
 * bodyHtml, then htmlForModule. moduleType converts the module model into escaped ModuleDetails
 * and FieldDetails, and bodyHtml picks a type view or a field view by the struct flag. None of
 * these helpers reads the frame arguments passed through them.
 */
package org.norrerel;

import yeti.lang.AList;
import yeti.lang.Coll;
import yeti.lang.Core;
import yeti.lang.Fun;
import yeti.lang.Fun2;
import yeti.lang.MList;
import yeti.lang.MatchAll;
import yeti.lang.Struct;
import yeti.lang.Struct3;
import yeti.lang.std$id;
import yeti.lang.std$map;
import yeti.lang.std$map$z;
import yeti.lang.std$sortBy;
import yeti.lang.std$strJoin;
import yeti.lang.std$wrapArray;

public class norrerelModuleHtml {
/**
 * Export struct returned by every eval call after the first; initialized marks it as built.
 */
private static Object cache;
private static boolean initialized = false;

/**
 * Matches each single character that escapeText rewrites: less-than, greater-than, ampersand and
 * double quote.
 */
static final Fun ESCAPE_PATTERN = new MatchAll("[<>&\"]");

/**
 * Synchronized so that concurrent first calls build the struct only once. Its slots _0 and _1
 * follow the order of EXPORTED_NAMES.
 */
public static synchronized Object eval() {
    if (initialized) {
        return cache;
    }
    final String [] names = EXPORTED_NAMES;
    final Struct3 struct = new Struct3(names, null);
    struct._0 = modulePageHtml.__;
    struct._1 = modulesNavHtml.__;
    cache = struct;
    initialized = true;
    return struct;
}

// Replaces <, >, & and " with numeric character references.
static Object escapeText(Object[] frame, Object m){
    // The pieces are joined with no separator, so "a<b" becomes "a&#60;b". A null argument is
    // rendered as the text "null".
    return std$strJoin.__.apply("", ((Fun) ESCAPE_PATTERN.apply(norrerelModuleHtml$escape.__, std$id.__)).apply(String.valueOf(m)));
}

/**
 * Order must match the indices in ModuleDetails.get(int), where index 7 is "struct?".
 */
static final String[] MODULE_DETAIL_FIELDS =
        new String[]{"doc", "fields", "fileName", "frameworkName", "javamt", "name", "source", "struct?", "typeString"};        
/**
 * Fills each string slot from the module, using UNDEF_STR where a getter returns null, then
 * escapes the result. frameworkName is escaped as passed.
 */
static Object moduleType(Object[] frame, Object module, Object frameworkName) {
   ModuleDetails details = new ModuleDetails();
   String str = ((NorreRelModuleType) module).getDoc();
   if (str == null) {
      str =  Core.UNDEF_STR;
   }
   details.doc = escapeText(null, str);

   // A null array falls back to an empty one. The field list is then empty, and fieldSumHtml later
   // renders nothing.
   Object[] array = ((NorreRelModuleType) module).getFields().toArray();
   Object arr = null;
   if (( array != null )) {
      arr = array;
   } else {
      arr = new Object[0];
   }
   arr = (MList) std$wrapArray.__.apply(arr);
   final FieldMapper fieldMapper = new FieldMapper();
   fieldMapper.frame = null;
   // Applies fieldMapper to every wrapped element, giving a list of FieldDetails in the model's
   // order.
   details.fields = std$map$z.__.apply(fieldMapper, arr);

   str = ((NorreRelModuleType) module).getFileName();
   if (str == null) {
      str =  Core.UNDEF_STR;
   }
   details.fileName = escapeText(null, str);

   details.frameworkName = escapeText(null, frameworkName);

   // Kept as the module object itself, not as escaped text.
   details.javamt = module;

   str = ((NorreRelModuleType) module).getName();
   if (str == null) {
      str =  Core.UNDEF_STR;
   }
   details.name = escapeText(null, str);

   str = ((NorreRelModuleType) module).getSource();
   if (str == null) {
      str =  Core.UNDEF_STR;
   }
   details.source = escapeText(null, str);

   // Stored as the canonical Boolean constants because bodyDetails and bodyHtml test the flag with
   // ==.
   details.structFlag = ((NorreRelModuleType) module).isStruct()?Boolean.TRUE:Boolean.FALSE;

   str = ((NorreRelModuleType) module).getTypeString();
   if (str == null) {
      str =  Core.UNDEF_STR;
   }
   details.typeString = escapeText(null, str);

   return details;
}

/**
 * Joins one list item per module, separated by a newline and indentation, inside a list under a
 * "modules" heading. An empty module list yields an empty list element.
 */
public static final class modulesNavHtml extends Fun {
   public static final Fun __ = new modulesNavHtml();

   private modulesNavHtml() {}

   public final Object apply(Object modules) {
      String s = (String)std$strJoin.__.apply("\n             ", std$map.__.apply(ModuleNavLink.__, modules));
      return Core.concat(new String[]{"       <h4>modules</h4>\r\n        <ul>", s, "</ul>\r\n"});
   }
}
/**
 * Returns a ModulePageRenderer rather than HTML, so the page is built only when the caller applies
 * it to navigation HTML. A framework name that is not a String fails the cast.
 */
public static final class modulePageHtml extends Fun2 {
   public static final Fun __ = new modulePageHtml();

   private modulePageHtml() {}

   public final Object apply(Object module, Object framework_name) {
      final ModulePageRenderer renderer = new ModulePageRenderer();
      renderer.pageFrame = null;
      renderer.bodyFrame = null;
      renderer.frameworkName = (String)framework_name;
      renderer.module = (NorreRelModuleType) module;
      renderer.moduleFrame = null;
      return renderer;
   }
}
/**
 * The summary uses a list sorted by name, while the details follow the original order. For
 * example, fields b and a are summarized as "a, b" but detailed as b, then a.
 */
static Object bodyDetailsStruct(Object[] frame, Object details) {
   Object list = null;
   list = (AList)std$sortBy.__.apply(FieldNameOrder.__, ((Struct) details).get("fields"));
   String s = (String)std$strJoin.__.apply("", std$map.__.apply(norrerelModuleHtml$fieldDetailHtml.__, ((Struct) details).get("fields")));
   return Core.concat(new String[]{(String) fieldSumHtml(null,"All Fields", list), "\r\n        <h2>Field details</h2><hr/>", s});
}

/**
 * Returns an empty string for a null or empty list, so no heading appears. Otherwise it joins the
 * field links with ", " under the given title, which is not escaped.
 */
static Object fieldSumHtml(Object[] frame, Object title, Object fields) {
   String str = "";
   if ((fields != null ) && (!((Coll) fields).isEmpty())) {
      String s = (String)std$strJoin.__.apply(", ", std$map.__.apply(FieldLinkFunction.__, fields));
      str = Core.concat(new String[]{"       <h4>", String.valueOf(title), "</h4>\r\n        <p>", s, "</p>\r\n"});
   }
   return str;
}
/**
 * A module whose struct flag is not TRUE shows only its type string. A structure shows the field
 * summary and the field details instead.
 */
static Object bodyDetails(Object[] frame, Object details){
   Object str = null;
   Object structFlag = ((Struct) details).get("struct?");
   if (structFlag != Boolean.TRUE) {
      str = Core.concat(new String[]{"         <h2>Module Type</h2>\r\n         <pre class=\"type\"><code>",String.valueOf(((Struct) details).get("typeString")), "</code></pre>\r\n"});
   } else {
      str = bodyDetailsStruct(null, details);
   }
   return str;
}
/**
 * Builds the content column in this order: the module name, with a structure marker when the flag
 * is TRUE, then a source link or the text "No source available", the doc overview, the details
 * from bodyDetails and, last, the source section.
 */
static Object bodyHtml(Object[] frame, Object details) {
   Object module_name = ((Struct) details).get("name");
   String details_html = (String)bodyDetails(null, details);
   String str = "";
   Object structFlag = ((Struct) details).get("struct?");
   if (structFlag == Boolean.TRUE) {
      str = "<span class=\"struct-marker\"> is structure</span> ";
   }
   String source_details = "";
   String source_link = "No source available";
   Object source = ((Struct) details).get("source");
   // An empty source string drops the Source section. Otherwise the "#source" link targets the
   // anchor named source that this section opens.
   if (!source.equals("")) {
      source_details = Core.concat(new String[]{"\r\n        <h2><a name=\"source\">Source</a></h2>\r\n        <pre class=\"type\"><code>",(String) ((Struct) details).get("source"), "</code></pre>\r\n"});
      source_link  = "<a href=\"#source\">sourcecode</a>";
   }
   return Core.concat(new String[]{"        <h1>",String.valueOf(module_name), str, "</h1>\r\n        ",
             source_link, "\r\n        <h2>Overview</h2>\r\n        <pre class=\"doc\">",String.valueOf(((Struct) details).get("doc")), "</pre>\r\n", details_html, source_details});
}
/**
 * Places content into a fixed template with inline styles. The framework name, already escaped by
 * moduleType, goes in the title and the top heading. The body goes in the content column and the
 * nav HTML in the left column; both are inserted as given.
 */
static Object htmlForModule(Object[] frame, Object details, Object nav, Object body) {
   Object framework_name = ((Struct) details).get("frameworkName");
   return  Core.concat(new String[]{"<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\"\r\n\"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\r\n<html xmlns=\"http://www.w3.org/1999/xhtml\" lang=\"en\" xml:lang=\"en\">\r\n<head>\r\n    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\" />\r\n    <title>",String.valueOf(framework_name), " - Yeti API documentation </title>\r\n    <style type=\"text/css\">\r\n\r\n    body{\r\n         font-family: \"Lucida Grande\",\"Trebuchet MS\",\"Bitstream Vera Sans\",Verdana,Helvetica,sans-serif;font-size: 14px;\r\n         line-height: 18px;\r\n    }\r\n\r\n    h4 {\r\n        margin: 0;\r\n    }\r\n\r\n    p {\r\n        margin-top: 3px;\r\n    }\r\n\r\n    ul {\r\n        list-style: none;\r\n        margin: 0;\r\n        padding:0;\r\n    }\r\n\r\n    body{\r\n        margin:0;\r\n        padding:0;\r\n        line-height: 1.5em;\r\n    }\r\n\r\n    b{font-size: 110%;}\r\n    em{color: red;}\r\n    .var-marker {font-size: 80%; color: #666;}\r\n    .struct-marker {font-size: 60%; color: #666;}\r\n\r\n    pre.doc {\r\n         font-family: \"Lucida Grande\",\"Trebuchet MS\",\"Bitstream Vera Sans\",Verdana,Helvetica,sans-serif;font-size: 14px;\r\n         line-height: 18px;\r\n    }\r\n\r\n    pre.type {\r\n        white-space: pre-wrap;\r\n        white-space: -moz-pre-wrap;\r\n        white-space: -o-pre-wrap;\r\n        background: #faf8f0;\r\n    }\r\n\r\n    code {\r\n        display: block;\r\n        padding: 0.5em 1em;\r\n        border: 1px solid #bebab0;\r\n    }\r\n    div.codeheader {\r\n        margin-bottom: 0;\r\n        padding-bottom: 0;\r\n    }\r\n    pre.codeheader {\r\n        margin-top: 3px;\r\n    }\r\n\r\n    #topsection{\r\n        background: #EAEAEA;\r\n        height: 90px; /*Height of top section*/\r\n    }\r\n\r\n    #topsection h1{\r\n        margin: 0;\r\n        padding-top: 15px;\r\n    }\r\n\r\n    #contentwrapper{\r\n        float: left;\r\n        width: 100%;\r\n    }\r\n\r\n    #contentcolumn{\r\n        margin-left: 200px; /*Set left margin to LeftColumnWidth*/\r\n        border-left: 5px solid  #EAEAEA;\r\n    }\r\n\r\n    #leftcolumn{\r\n        float: left;\r\n        width: 200px; /*Width of left column*/\r\n        margin-left: -100%;\r\n        margin-top: 15px;\r\n        \r\n        /*background: #C8FC98;*/\r\n    }\r\n\r\n    #footer{\r\n        clear: left;\r\n        width: 100%;\r\n        background: black;\r\n        color: #FFF;\r\n        text-align: center;\r\n        padding: 4px 0;\r\n    }\r\n\r\n    #footer a{\r\n        color: #FFFF80;\r\n    }\r\n\r\n    .innertube{\r\n        margin: 10px; /*Margins for inner DIV inside each column (to provide padding)*/\r\n        margin-top: 0;\r\n    }\r\n\r\n    </style>\r\n\r\n\r\n</head>\r\n<body>\r\n<div id=\"maincontainer\">\r\n    <div id=\"topsection\"><div class=\"innertube\">\r\n        <h1>Yeti API documentation </h1>\r\n        <h2>",String.valueOf(framework_name), "</h2>\r\n    </div></div>\r\n\r\n    <div id=\"contentwrapper\"><div id=\"contentcolumn\"><div class=\"innertube\">\r\n        ", (String) body, "\r\n    </div></div></div>\r\n\r\n    <div id=\"leftcolumn\"><div class=\"innertube\">\r\n        <!--<b>Left Column: <em>200px</em></b> <script type=\"text/javascript\">filltext(15)</script> -->\r\n        ", (String) nav, "\r\n    </div></div>\r\n\r\n    <div id=\"footer\">\r\n        <a href=\"http://yeti.example/\">Yeti - home</a>\r\n    </div>\r\n</div>\r\n</body>\r\n</html>"}); 
}

/**
 * Order must match FieldDetails.get(int); the two flag names carry a trailing question mark.
 */
static final String[] FIELD_DETAIL_FIELDS = new String[]{"displayName", "doc", "finalPartialMember", "functionField?", "name", "type", "varField?"};
/**
 * Order matches the slots _0 and _1 filled in eval.
 */
static final String[] EXPORTED_NAMES = new String[]{"modulePageHtml", "modulesNavHtml"};
}
