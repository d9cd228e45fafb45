// Stand-in for top.zibin.luban.CompressionPredicate (library Luban, not served): decides per source path
// whether to compress; a source it rejects is handed back as it is.
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
