// Runs in Maven's initialize phase (gmavenplus): turns the AARs into something javac, kotlinc and
// Robolectric can use, gathers the sources that build, and compiles the resources with aapt.
import java.nio.file.Files
import java.nio.file.Path
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aars')

// Unzips an AAR once, then applies the three fixes that Debian's aapt (API 29) needs on its res/.
def unpack = { File aar, File dir ->
    if (new File(dir, '.done').exists()) return
    dir.deleteDir(); dir.mkdirs()
    new ZipFile(aar).withCloseable { zip ->
        zip.entries().each { e ->
            def out = new File(dir, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { it << zip.getInputStream(e) }
        }
    }
    def res = new File(dir, 'res')
    if (res.directory) {
        res.eachDir { d ->
            d.eachFileMatch(~/.*\.xml/) { f ->
                def text = f.getText('UTF-8'), fixed = text
                if (d.name.startsWith('values')) {
                    fixed = fixed.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                    fixed = fixed.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
                }
                if (d.name.startsWith('layout')) fixed = fixed.replace('"@id/', '"@+id/')
                if (fixed != text) f.setText(fixed, 'UTF-8')
            }
        }
    }
    if (!new File(dir, 'classes.jar').exists()) {
        // An AAR without code still needs a file on the class path.
        new java.util.jar.JarOutputStream(new FileOutputStream(new File(dir, 'classes.jar'))).close()
    }
    new File(dir, '.done').text = ''
}

def resDirs = []
def packages = [] as LinkedHashSet
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.extension = 'aar'
project.artifacts.findAll { it.type == 'aar' }.sort { it.id }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}_${a.version}")
    unpack(a.file, dir)
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = handler
    def res = new File(dir, 'res')
    if (res.directory && res.listFiles().length > 0) {
        resDirs << res
        def pkg = (new File(dir, 'AndroidManifest.xml').getText('UTF-8') =~ /package="([^"]+)"/)[0][1]
        // The committed androidx/lifecycle/{runtime,ktx}/R.java are the copies that build.
        if (!(pkg in ['androidx.lifecycle.runtime', 'androidx.lifecycle.ktx'])) packages << pkg
    }
}

// The app's sources, less the exclusion list, as a tree of links under target/.
def srcMain = new File(base, 'src/main/java')
def included = new File(target, 'src-app')
included.deleteDir()
// -Dsources.excluded=... on the command line replaces the list (empty: build everything).
def excludedText = session.userProperties.containsKey('sources.excluded') ?
        session.userProperties['sources.excluded'] : project.properties['sources.excluded']
def excluded = (excludedText ?: '').split(/[\n,]/)*.trim().findAll { it && !it.startsWith('#') }
def scanner = ant.fileScanner {
    fileset(dir: srcMain) { excluded.each { p -> exclude(name: p) } }
}
int count = 0
scanner.each { File f ->
    def rel = srcMain.toPath().relativize(f.toPath())
    Path link = included.toPath().resolve(rel)
    Files.createDirectories(link.parent)
    Files.createSymbolicLink(link, f.toPath().toAbsolutePath())
    count++
}
log.info("sources: ${count} files build, ${excluded.size()} exclusion patterns")

// Glide's processor (the glide-api execution) runs only when it finds the module's class stale, and
// only a run puts its generated GlideApp on the source path: make it run every time.
new File(project.build.outputDirectory, 'id/ixdanex/app/util/IxdanexGlideModule.class').delete()

def roots = project.compileSourceRoots
roots.remove(srcMain.absolutePath)
roots.add(included.absolutePath)
def stubs = new File(base, 'stubs')
if (stubs.directory) stubs.eachDir { d -> if (d.name != 'server') roots.add(d.absolutePath) }
// The backend stand-in runs beside the tests, never inside the app.
def server = new File(stubs, 'server/src')
if (server.directory) {
    project.addTestCompileSourceRoot(server.absolutePath)
    def data = new org.apache.maven.model.Resource()
    data.directory = new File(stubs, 'server/data').absolutePath
    project.addTestResource(data)
}

// Resources: R.java for the app and every library package, and the apk Robolectric reads.
def gen = new File(target, 'generated-sources/r')
gen.deleteDir(); gen.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen.path,
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
cmd += ['-I', project.properties['aapt.frameworkRes'], '-F', apk.path, '--extra-packages', packages.join(':')]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n${err}")
roots.add(gen.absolutePath)

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_resource_apk=${apk.absolutePath}\n"
