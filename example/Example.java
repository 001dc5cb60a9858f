/**
 * The library's one start: prints what a few methods of cn.calnonex.lang.String compute for the
 * text given on the command line.
 */
public class Example {
	public static void main(java.lang.String[] args) {
		if (args.length == 0) {
			System.out.println("usage: java -cp target/classes example/Example.java TEXT [OTHER]");
			return;
		}
		cn.calnonex.lang.String text = new cn.calnonex.lang.String(args[0]);
		System.out.println("length:  " + text.Length());
		System.out.println("trimmed: [" + text.Trim() + "]");
		System.out.println("upper:   [" + text.Upper() + "]");
		System.out.println("lower:   [" + text.Lower() + "]");
		if (args.length > 1) {
			cn.calnonex.lang.String other = new cn.calnonex.lang.String(args[1]);
			System.out.println("compared with [" + other + "]: " + text.CompareTo(other));
			System.out.println("equal ignoring case: " + text.EqualsIgnoreCase(other));
		}
	}
}
