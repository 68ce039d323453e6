/*
 * Sorts shell commands into risk groups and turns command details into text. checkDanger takes a
 * base command and the typed input and returns a DangerResult, or null; the DangerResult carries a
 * flag and two string resource ids. buildMarkdown renders a LinuxBean and a built command line as
 * Markdown. extractOptions pulls flag-and-description pairs out of the option descriptions.
 * exampleArgs offers three sample argument strings for each command name. Only checkDanger reads
 * the static command sets, and no method keeps state between calls, so they can be called in any
 * order.
 */
package unnamed;

import com.norbelia.linux.cmd.R;
import com.norbelia.linux.cmd.bean.ExampleBean;
import com.norbelia.linux.cmd.bean.LinuxBean;
import com.norbelia.linux.cmd.bean.OptionBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class PackageSafetyChecker {

    public static final PackageSafetyChecker INSTANCE = new PackageSafetyChecker();

    /**
     * checkDanger compares the entries in these sets with the trimmed, lower-cased base command.
     * Entries must therefore stay lower case, since one with capital letters could never match.
     */
    private static final Set<String> deleteCommands = SetsKt.setOf(
            "rm",
            "rmdir",
            "shred",
            "unlink",
            "truncate"
    );

    private static final Set<String> diskCommands = SetsKt.setOf(
            "dd",
            "badblocks",
            "hdparm"
    );

    private static final Set<String> permissionCommands = SetsKt.setOf(
            "chmod",
            "chown",
            "chgrp",
            "chattr",
            "setfacl"
    );

    private static final Set<String> processKillCommands = SetsKt.setOf(
            "kill",
            "killall",
            "pkill",
            "fuser",
            "skill"
    );

    /**
     * Besides exact matches here, checkDanger also treats any name that starts with mkfs, such as
     * mkfs.ext4, as a disk-format command.
     */
    private static final Set<String> diskFormatCommands = SetsKt.setOf(
            "mkfs",
            "fdisk",
            "parted",
            "cfdisk",
            "sfdisk",
            "fsck",
            "e2fsck",
            "mkswap",
            "mount",
            "umount",
            "lvremove",
            "vgremove",
            "pvremove"
    );

    /**
     * This set mixes power, firewall and account commands. A match here is always reported with
     * the first DangerResult argument false.
     */
    private static final Set<String> powerCommands = SetsKt.setOf(
            "reboot",
            "shutdown",
            "halt",
            "poweroff",
            "init",
            "telinit",
            "iptables",
            "ip6tables",
            "ufw",
            "firewall-cmd",
            "userdel",
            "groupdel",
            "passwd"
    );

    /**
     * Private, so INSTANCE is the only instance.
     */
    private PackageSafetyChecker() {
    }

    /**
     * When bit 1 of the mask (value 2) is set, the caller left out commandInput, and it becomes ""
     * before delegating.
     */
    public static /* synthetic */ DangerResult checkDanger$default(PackageSafetyChecker packageSafetyChecker,
                                                                  String baseCommand,
                                                                  String commandInput,
                                                                  int mask,
                                                                  Object handler) {
        if ((mask & 2) != 0) {
            commandInput = "";
        }
        return packageSafetyChecker.checkDanger(baseCommand, commandInput);
    }

    /**
     * The checks run in a fixed order, and the first hit returns, so a command that fits two
     * groups gets the earlier group's result. For example, the name "ls" with the input "ls && rm
     * -rf /tmp" is reported by the rm check before any later check runs. Both arguments are
     * trimmed and lower-cased with Locale.ROOT, so case and surrounding spaces don't change the
     * result. Returns null when no group matches.
     */
    public final DangerResult checkDanger(String baseCommand, String commandInput) {
        String cmdName = StringsKt.trim(baseCommand).toString().toLowerCase(Locale.ROOT);

        String cmdInput = StringsKt.trim(commandInput).toString().toLowerCase(Locale.ROOT);

        // 删除
        if (deleteCommands.contains(cmdName)) {
            return new DangerResult(true, R.string.danger_rm_warn, R.string.danger_rm_safe);
        }
        // Looks for the substrings "rm -rf" and "rm -fr" anywhere in the input, so it fires even
        // when the base command is something else.
        if (StringsKt.contains(cmdInput, "rm -rf", false) || StringsKt.contains(cmdInput, "rm -fr", false)) {
            return new DangerResult(true, R.string.danger_rm_warn, R.string.danger_rm_safe);
        }
        // Unlike the rm check, this input test uses startsWith. So "dd " only counts at the very
        // start of the trimmed input.
        if (diskCommands.contains(cmdName) || StringsKt.startsWith(cmdInput, "dd ", false)) {
            return new DangerResult(true, R.string.danger_dd_warn, R.string.danger_dd_safe);
        }
        if (permissionCommands.contains(cmdName) || StringsKt.contains(cmdInput, "chmod ", false)) {
            // The flag is true only when 777 appears anywhere in the input or the name is chmod
            // itself. For example, name "chown" with input "chown user /srv" gives false. "chown
            // -r 777 /srv" gives true because of the 777 substring.
            boolean high = StringsKt.contains(cmdInput, "777", false) || Intrinsics.areEqual(cmdName, "chmod");
            return new DangerResult(high, R.string.danger_chmod_warn, R.string.danger_chmod_safe);
        }
        // The input test also catches kill -9 after another command, as in "ps aux | xargs kill
        // -9".
        if (processKillCommands.contains(cmdName) || StringsKt.contains(cmdInput, "kill -9", false)) {
            return new DangerResult(true, R.string.danger_kill_warn, R.string.danger_kill_safe);
        }
        // This prefix test is on the name, not the input, which is how variants not in the set,
        // such as mkfs.ext4, reach this branch.
        if (diskFormatCommands.contains(cmdName) || StringsKt.startsWith(cmdName, "mkfs", false)) {
            return new DangerResult(true, R.string.danger_disk_warn, R.string.danger_disk_safe);
        }
        // Matched on the name alone; no input pattern leads to this group.
        if (powerCommands.contains(cmdName)) {
            return new DangerResult(false, R.string.danger_power_warn, R.string.danger_power_safe);
        }
        return null;
    }

    /**
     * Three sections always appear: the title, the description quote and the Built Command block.
     * Supplementary text and Syntax appear only when they are non-null and not blank. Key Options
     * and Examples appear only when their lists are non-empty. CollectionsKt.take keeps the first
     * 12 options and the first 5 examples, and returns the whole list when it is shorter.
     */
    public final String buildMarkdown(LinuxBean detail, String commandLine) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("# Linux Command: `" + detail.getCommand_name() + "`");
        stringBuilder.append('\n');
        stringBuilder.append("> " + detail.getDescription());
        stringBuilder.append("\n\n");

        String supplementaryDescription = detail.getSupplementary_description();
        if (!(supplementaryDescription == null || StringsKt.isBlank(supplementaryDescription))) {
            stringBuilder.append(detail.getSupplementary_description());
            stringBuilder.append("\n\n");
        }

        String syntax = detail.getSyntax();
        if (!(syntax == null || StringsKt.isBlank(syntax))) {
            stringBuilder.append("## Syntax\n");
            stringBuilder.append("```bash\n");
            stringBuilder.append(detail.getSyntax());
            stringBuilder.append("\n```\n");
        }

        stringBuilder.append("## Built Command\n");
        stringBuilder.append("```bash\n");
        stringBuilder.append(commandLine);
        stringBuilder.append("\n```\n");

        if (!detail.getOptions().isEmpty()) {
            stringBuilder.append("## Key Options\n");
            for (OptionBean option : CollectionsKt.take(detail.getOptions(), 12)) {
                // Each option description starts one bullet, and any line breaks inside it are
                // copied as they are.
                stringBuilder.append("- " + option.getOption_description());

                stringBuilder.append('\n');
            }
        }

        if (!detail.getExamples().isEmpty()) {
            stringBuilder.append("## Examples\n");
            stringBuilder.append("```bash\n");
            // All examples share one bash fence, one example per line.
            for (ExampleBean example : CollectionsKt.take(detail.getExamples(), 5)) {
                stringBuilder.append(example.getExample());
                stringBuilder.append('\n');
            }
            stringBuilder.append("```\n");
        }
        return stringBuilder.toString();
    }

    /**
     * Reads every line of every option description and adds at most one entry per line. It stops
     * at 14 entries and keeps the first occurrence of each flag. The regex path takes a line that
     * starts with a flag. Otherwise the split path may take it, but only while fewer than 12
     * entries are held. When nothing is collected, three generic entries are returned, so the
     * result is never empty.
     */
    public final List<OptionEntry> extractOptions(LinuxBean detail) {
        List<OptionEntry> collected = new ArrayList<>();
        // Group 1 is the flag alone: a single dash with one letter or digit, or a double dash
        // followed by letters, digits, underscores or hyphens. For "-n, --lines count" it captures
        // "-n", because the first alternative already matches.
        Regex optionRegex = new Regex("^\\s*(-[a-zA-Z0-9]|--[a-zA-Z0-9_-]+)");
        List<OptionBean> options = detail.getOptions();
        for (OptionBean option : options) {
            List<String> lines = StringsKt.lines(option.getOption_description());
            for (String rawLine : lines) {
                String line = StringsKt.trim(rawLine).toString();
                // Blank lines are skipped before either path runs, so they never count toward the
                // limits.
                if (line.length() == 0) {
                    continue;
                }
                MatchResult match = optionRegex.find(line, 0);
                OptionEntry duplicate = null;
                if (match != null) {
                    String token = match.getGroupValues().get(1);
                    // For "--all: show everything." the token is "--all". Removing it leaves ":
                    // show everything.", and trimming leading separators such as ':' and ' ' and
                    // trailing ones such as '.' gives "show everything". The result is then cut to
                    // at most 36 characters.
                    String description = StringsKt.take(StringsKt.trimEnd(StringsKt.trimStart(
                            StringsKt.removePrefix(line, token),
                            ' ',
                            (char) 65306,
                            ':',
                            ',',
                            (char) 65292,
                            ';',
                            (char) 65307,
                            '\t'),
                            (char) 65307,
                            ';',
                            (char) 12290,
                            '.'
                    ), 36);
                    // Skip options that were already collected
                    if (!collected.isEmpty()) {
                        // A flag already collected is skipped, so the first description seen wins.
                        // duplicate starts as null for every line.
                        Iterator<OptionEntry> it = collected.iterator();
                        while (it.hasNext()) {
                            OptionEntry next = it.next();
                            if (Intrinsics.areEqual(next.getFlag(), token)) {
                                duplicate = next;
                                break;
                            }
                        }
                    }
                    // Skipping here also skips the size check below, which does no harm because
                    // nothing was added.
                    if (duplicate != null) continue;
                    // When nothing is left, fall back to the line itself, passed to StringsKt.take with 30
                    // instead of 36.
                    if (description.length() <= 0) {
                        // For example, a line that is just "-x" leaves an empty description, so
                        // the entry becomes ("-x", "-x").
                        description = StringsKt.take(line, 30);
                    }
                    collected.add(new OptionEntry(token, description));
                } else if (collected.size() < 12) {
                    // Splitting on colons and spaces isolates the first word. For "-? : show help"
                    // that word is "-?", which the regex rejected because ? is not a letter or
                    // digit.
                    String candidateRaw = CollectionsKt.firstOrNull(
                            StringsKt.split(line, new String[]{"：", ":", " "}, false, 0)
                    );
                    String candidate = candidateRaw != null ? StringsKt.trim(candidateRaw).toString() : null;
                    if (candidate == null) {
                        candidate = "";
                    }
                    // The word counts as a flag only if it starts with a dash and is at most 18
                    // characters long.
                    if (StringsKt.startsWith(candidate, "-", false) && candidate.length() <= 18) {
                        if (!collected.isEmpty()) {
                            Iterator<OptionEntry> it = collected.iterator();
                            while (it.hasNext()) {
                                OptionEntry next = it.next();
                                if (Intrinsics.areEqual(next.getFlag(), candidate)) {
                                    duplicate = next;
                                    break;
                                }
                            }
                        }
                        if (duplicate != null) continue;
                        // In the example, removing "-?" leaves " : show help", and trimming
                        // leading colons and spaces gives "show help", capped at 36 characters.
                        // Unlike the regex path, an empty result is kept as it is.
                        String candidateDescription = StringsKt.take(StringsKt.trimEnd(StringsKt.trimStart(
                                StringsKt.removePrefix(line, candidate),
                                (char) 65306,
                                ':',
                                ' '),
                                (char) 65307,
                                ';',
                                (char) 12290,
                                '.'
                        ), 36);
                        collected.add(new OptionEntry(candidate, candidateDescription));
                    }
                }
                // Stops reading the current description once there are 14 entries; the check after
                // the inner loop then ends the outer loop as well.
                if (collected.size() >= 14) {
                    break;
                }
            }
            if (collected.size() >= 14) {
                break;
            }
        }
        // The defaults apply only when no line produced an entry, which includes the case where
        // detail has no options at all.
        if (collected.isEmpty()) {
            collected.add(new OptionEntry("--help", "Display command help message"));
            collected.add(new OptionEntry("-v", "Verbose output mode"));
            collected.add(new OptionEntry("--version", "Show version info"));
        }
        return collected;
    }

    /**
     * Matching uses the trimmed, lower-cased name, so " SSH " picks the same list as "ssh".
     * Commands that share case labels share one list. Any name without a label, even an empty one,
     * gets the default list, and every list holds three strings.
     */
    public final List<String> exampleArgs(String baseCommand) {
        String lower = StringsKt.trim(baseCommand).toString().toLowerCase(Locale.ROOT);
        switch (lower) {
            case "ssh":
            case "scp":
            case "rsync":
                return CollectionsKt.listOf("root@192.168.1.100", "./dist/ user@10.0.0.12:/opt/app/", "-p 2222 deploy@prod-server");
            case "chmod":
                return CollectionsKt.listOf("755 /usr/local/bin/deploy.sh", "644 /etc/nginx/nginx.conf", "600 ~/.ssh/id_rsa");
            case "chown":
                return CollectionsKt.listOf("www-data:www-data /var/www/html", "root:root /etc/crontab", "app:app /data/service");
            case "tar":
                return CollectionsKt.listOf("backup_$(date +%F).tar.gz ./app", "archive.tar.gz -C /opt/deploy", "logs.tar.gz /var/log/nginx");
            case "find":
                return CollectionsKt.listOf("/var/log -name \"*.log\" -mtime +7", "/ -type f -size +100M", "./src -type f -name \"*.kt\"");
            case "du":
            case "df":
                return CollectionsKt.listOf("/var/log", "/", "/data");
            case "ps":
            case "top":
            case "kill":
                return CollectionsKt.listOf("aux | grep java", "-ef | grep nginx", "1024");
            case "curl":
            case "wget":
                return CollectionsKt.listOf("https://api.example.com/v1/status", "-X POST https://localhost:8080/webhook", "http://127.0.0.1:9090/metrics");
            case "grep":
                return CollectionsKt.listOf("\"ERROR|Exception\" /var/log/app.log", "\"OutOfMemory\" /var/log/syslog", "\"404\" /var/log/nginx/access.log");
            case "ab":
                return CollectionsKt.listOf("http://127.0.0.1:8080/api/health", "https://example.com/index.html", "-n 1000 -c 50 http://localhost/");
            default:
                return CollectionsKt.listOf("/var/log/syslog", "./target_file.txt", "--help");
        }
    }
}
