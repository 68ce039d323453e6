/*
 * Tests PackageSafetyChecker.INSTANCE on LinuxBean data. checkDanger maps a command name and line
 * to a DangerResult (high risk, warning and safety strings) or to null. extractOptions parses
 * option lines into flag and description pairs under size limits, and exampleArgs gives sample
 * arguments per command. buildMarkdown renders a bean and a built command line as markdown. The
 * bean helper builds a tar LinuxBean whose options and examples are indexed in list order.
 */
package unnamed

import com.norbelia.linux.cmd.R
import com.norbelia.linux.cmd.bean.ExampleBean
import com.norbelia.linux.cmd.bean.LinuxBean
import com.norbelia.linux.cmd.bean.OptionBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PackageSafetyCheckerTest {

    private val checker = PackageSafetyChecker.INSTANCE

    private fun bean(
        options: List<String> = emptyList(),
        examples: List<String> = emptyList(),
        syntax: String? = null,
        supplementary: String? = null
    ) = LinuxBean(
        1, "tar", "Archive", "Stores files in an archive", supplementary, syntax, 0, "File", null,
        options.mapIndexed { i, o -> OptionBean(i, 1, o) }, emptyList(),
        examples.mapIndexed { i, e -> ExampleBean(i, 1, e) }
    )

    @Test
    fun checkDangerGroupsInOrderFirstMatchWins() {
        // " RM " still matches because the name is trimmed and compared without regard to case,
        // and rm is high risk. A name in no group can still match through the line, as sudo with
        // rm or dd shows.
        assertEquals(DangerResult(true, R.string.danger_rm_warn, R.string.danger_rm_safe), checker.checkDanger(" RM ", ""))
        assertEquals(R.string.danger_rm_warn, checker.checkDanger("sudo", "sudo rm -fr /tmp/x")!!.warnRes)
        assertEquals(R.string.danger_dd_warn, checker.checkDanger("sudo", "dd if=/dev/zero of=/dev/sda")!!.warnRes)
        assertEquals(R.string.danger_kill_warn, checker.checkDanger("pkill", "")!!.warnRes)
        assertEquals(R.string.danger_disk_warn, checker.checkDanger("mkfs.ext4", "")!!.warnRes)
        // iptables falls in the power group, which is not high risk.
        assertEquals(DangerResult(false, R.string.danger_power_warn, R.string.danger_power_safe), checker.checkDanger("iptables", ""))
        // rm comes before the permission group, so its warning wins for a mixed line.
        assertEquals(R.string.danger_rm_warn, checker.checkDanger("rm", "chmod 777 x")!!.warnRes)
        // A command in no group gives null, not a low-risk result.
        assertNull(checker.checkDanger("ls", "ls -la"))
    }

    @Test
    fun permissionGroupIsHighRiskOnlyForChmodOr777() {
        // In the permission group, only chmod or a line containing 777 is high risk; chown becomes
        // high risk only with 777.
        assertTrue(checker.checkDanger("chmod", "chmod 644 a")!!.isHighRisk)
        assertFalse(checker.checkDanger("chown", "chown a:b f")!!.isHighRisk)
        assertTrue(checker.checkDanger("chown", "chown -R 777 f")!!.isHighRisk)
        assertEquals(R.string.danger_chmod_safe, checker.checkDanger("setfacl", "")!!.safeRes)
    }

    @Test
    fun extractOptionsReadsFlagsWithinLimitsAndFallsBack() {
        // A flag may be followed by a long form after a comma, and the separator may be an ASCII
        // or a full-width colon. Lines without a leading flag are dropped.
        val parsed = checker.extractOptions(bean(listOf("-c, --create: create a new archive.", "--gzip：filter through gzip", "no flag here")))
        assertEquals(listOf("-c", "--gzip"), parsed.map { it.flag })
        // Only the first flag is taken; the long form stays in the description, and a trailing
        // period is cut.
        assertEquals("--create: create a new archive", parsed[0].description)
        assertEquals("filter through gzip", parsed[1].description)

        // Loose "flag text" lines that the flag pattern misses are taken only while fewer than 12 are collected.
        val loose = listOf("-- end of options")
        assertEquals(OptionEntry("--", "end of options"), checker.extractOptions(bean((1..11).map { "--opt$it: option $it" } + loose)).last())
        assertEquals(12, checker.extractOptions(bean((1..12).map { "--opt$it: option $it" } + loose)).size)
        // Lines that match the flag pattern stop at 14: twenty such lines give fourteen entries.
        assertEquals(14, checker.extractOptions(bean((1..20).map { "--opt$it: option $it" })).size)

        val fallback = checker.extractOptions(bean(listOf("plain words only")))
        // When no line yields a flag, three default entries are returned.
        assertEquals(listOf("--help", "-v", "--version"), fallback.map { it.flag })
    }

    @Test
    fun exampleArgsPerCommandAndDefault() {
        assertEquals("root@192.168.1.100", checker.exampleArgs(" SSH ")[0])
        // The kill list equals the ps list, in the order shown; an unknown command gets the
        // default list.
        assertEquals(listOf("aux | grep java", "-ef | grep nginx", "1024"), checker.exampleArgs("kill"))
        assertEquals(checker.exampleArgs("ps"), checker.exampleArgs("kill"))
        assertEquals("755 /usr/local/bin/deploy.sh", checker.exampleArgs("chmod")[0])
        assertEquals(listOf("/var/log/syslog", "./target_file.txt", "--help"), checker.exampleArgs("unknowncmd"))
    }

    @Test
    fun buildMarkdownSectionsAndLimits() {
        // With no syntax, supplementary text, options or examples, only the heading, the
        // description quote and the built command block are written.
        val bare = checker.buildMarkdown(bean(), "tar -c")
        assertEquals("# Linux Command: `tar`\n> Stores files in an archive\n\n## Built Command\n```bash\ntar -c\n```\n", bare)

        val full = checker.buildMarkdown(
            bean((1..15).map { "-$it opt" }, (1..7).map { "tar ex$it" }, "tar [OPTION]... FILE...", "More text"),
            "tar -x"
        )
        // The sections follow in this order: supplementary text, syntax, built command, key
        // options.
        assertTrue(full.contains("More text\n\n## Syntax\n```bash\ntar [OPTION]... FILE...\n```\n## Built Command\n```bash\ntar -x\n```\n## Key Options\n"))
        // Of fifteen options, only twelve are listed.
        assertEquals(12, full.lines().count { it.startsWith("- -") })
        // Of seven examples, only the first five are written.
        assertTrue(full.contains("tar ex5\n```\n") && !full.contains("tar ex6"))
    }
}
